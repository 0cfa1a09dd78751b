/*
 * Shows a list of LocalSplit items in a RecyclerView through data binding, backed by the
 * activity-scoped SplitsManagerImpl and a SplitsActionModeViewModel built on it. Taps and long
 * presses only act on items whose state status is SUCCESS. While the action-mode model's isLoading
 * is true, a tap toggles selection; otherwise it opens the player with the item's file path.
 * onCreateView inflates and binds the layout, then onViewCreated sets up the list's layout manager
 * and divider.
 */
package io.github.beltetec.splits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.SplitsListBindingBase as SplitsFragmentBinding
import app.library.localsplits.InsetDividerItemDecoration
import app.splits.LocalSplit
import app.video.splitter.interaction.ItemState

import io.github.beltetec.BR
import io.github.beltetec.R
import io.github.beltetec.ffmpeg.FFMpegUtil
import io.github.beltetec.library.ActionModeHelper
import io.github.beltetec.splitsManager.SplitsManagerImpl

import me.tatarka.bindingcollectionadapter2.ItemBinding

class SplitsFragment : Fragment(), ItemState<LocalSplit> {

    /**
     * Scoped to the activity, so every fragment of that activity that asks for SplitsManagerImpl
     * gets this same instance.
     */
    private val managerModel by activityViewModels<SplitsManagerImpl>()

    /**
     * Lazy because managerModel can only be resolved once the fragment is attached; first use
     * comes in onCreateView.
     */
    private val splitsActionModeViewModel by lazy {
        SplitsActionModeViewModel(managerModel)
    }

    private val actionModeHelper by lazy {
        ActionModeHelper(this, splitsActionModeViewModel, R.menu.file_menu)
    }

    // Each split is bound to item_view_split with this fragment as its view interaction
    private val itemBinding: ItemBinding<LocalSplit> =
        ItemBinding.of<LocalSplit>(BR.item, R.layout.item_view_split).apply {
            bindExtra(BR.viewInteraction, this@SplitsFragment)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // requireView returns the root that onCreateView produced, the same object as view.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            addItemDecoration(
                InsetDividerItemDecoration(
                    context,
                    manager.orientation
                )
            )
        }
    }


    /**
     * Selection mode is read from isLoading, the same flag onItemClick checks.
     */
    override val selectionMode: LiveData<Boolean>
        get() = splitsActionModeViewModel.isLoading

    override fun onItemLongClick(item: LocalSplit): Boolean {
        val itemState = item.state.value

        // A null state also fails this check, so the long press is left unconsumed.
        if (itemState?.status != FFMpegUtil.Status.SUCCESS) {
            return false
        }

        return actionModeHelper.onItemLongClick(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val splitsListBinding = SplitsFragmentBinding.inflate(inflater, container, false)
        splitsListBinding.viewModel = splitsActionModeViewModel
        splitsListBinding.splitsManager = managerModel
        splitsListBinding.splits = itemBinding
        // Ties LiveData observation to the view's lifecycle, so updates stop once the view is
        // destroyed.
        splitsListBinding.lifecycleOwner = getViewLifecycleOwner()
        return splitsListBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewInteraction(view: View, item: LocalSplit) {
        // Routed through the long-press path, so the same SUCCESS check applies and the Boolean
        // result is dropped.
        onItemLongClick(item)
    }

    override fun onItemClick(item: LocalSplit) {
        val itemState = item.state.value

        if (itemState?.status == FFMpegUtil.Status.SUCCESS) {
            val isLoading = splitsActionModeViewModel.isLoading.value
            // A null value counts as not selecting, so the tap navigates.
            if (isLoading == true) {
                splitsActionModeViewModel.toggleSelection(item)
            } else {
                val filePath = item.filePath

                val destination = R.id.action_splitsFragment_to_playerActivity
                val args = Bundle()
                args.putString("filePath", filePath)
                NavHostFragment.findNavController(this).navigate(destination, args, null)
            }
        }
    }
}
