/*
 * Binds itself as the layout's action handler, together with the shared splitsManager. A split
 * click starts 30-second splits and opens the splits list. Cancel drops the loaded video and goes
 * back, and release clears the finished splits.
 */
package io.github.beltetec.screens.thirtysec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.PanelsBindingBase
import app.screens.actions.ActionHandler
import io.github.beltetec.BaseTopFragment
import io.github.beltetec.R

/**
 * Splits the video into parts of 30 seconds, the last one shorter.
 */
class ThirtySecSplitFragment : BaseTopFragment(), ActionHandler {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PanelsBindingBase>(inflater, R.layout.thirty_sec_split_fragment, container, false)
        binding.setActionMode(this)
        binding.setSplitsManager(splitsManager)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onSplitClick() {
        // Example: a 95 s video gives parts 0–30, 30–60, 60–90 and 90–95 s. With no video loaded,
        // the manager returns without splitting, but the list still opens.
        splitsManager.doThirtySecSplits()
        openSplits()
    }

    override fun openSplits() {
        findNavController().navigate(R.id.action_thirtySecSplitFragment_to_splitsFragment)
    }

    override fun cancel() {
        // This stops FFmpeg, empties the splits and sets the state to IDLE before leaving.
        splitsManager.cancelSplits()
        findNavController().navigateUp()
    }

    override fun release() {
        // Puts the state back to READY_TO_SPLIT, so the same video can be split again.
        splitsManager.clearSplits()
    }
}
