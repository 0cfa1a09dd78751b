/*
 * Lets the user cut a media file into parts by hand while watching it in an ExoPlayer. When file
 * metadata arrives, the part list is reset to one part spanning the whole duration. A break at the
 * player position splits the selected part in two, and delete removes a part. Each split or delete
 * pushes an UndoableAction that undo reverses, and every list edit runs under viewModel.lock. Play
 * hands the parts to splitsManager as start-to-end pairs and moves on to the splits screen; the
 * player lives from onViewCreated to onDestroyView.
 */
package io.github.beltetec.screens.manualsplit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SplitsEditBaseBinding as ManualSplitFragmentBinding
import app.editor.EditorController
import app.editor.EditorState
import app.editor.PlayerItem
import app.editor.SelectedItemObserver
import app.editor.SpacingItemDecoration
import app.editor.UndoableAction
import app.filemanager.FileMeta
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import io.github.beltetec.BR
import io.github.beltetec.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

@AndroidEntryPoint
class ManualSplitFragment : Hilt_ManualSplitFragment(), EditorController {
    /**
     * Rows bind a PlayerItem and this controller, so row and delete clicks come back to
     * onSplitRowClicked and onDeleteClicked.
     */
    val itemBinding = ItemBinding.of<PlayerItem>(BR.item, R.layout.item_view_manual_split)
            .bindExtra(BR.viewInteraction, this)
    private val viewModel by viewModels<EditorState>()
    internal lateinit var player: SimpleExoPlayer
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().apply {
            val splits: RecyclerView = findViewById(R.id.splits)
            // Parts run left to right in a horizontal strip, with a half-margin gap between them.
            splits.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val itemDecoration = SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.default_margin_half))
            splits.addItemDecoration(itemDecoration)
        }
        // A new player is built for each view and is released in onDestroyView, so it never
        // outlives the view.
        player = SimpleExoPlayer.Builder(requireContext())
                .build()
        requireView().findViewById<PlayerView>(R.id.playerView).player = player
        val context = requireContext()
        val userAgent = Util.getUserAgent(requireContext(), getString(R.string.app_name))
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, userAgent)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which is
        // also when the player is released.
        splitsManager.fileMeta.observe(viewLifecycleOwner, object : Observer<FileMeta> {
            override fun onChanged(fileMeta: FileMeta?) {
                if (fileMeta != null) {
                    // A file with duration 60000 starts as a single part covering 0 to 60000.
                    val split = PlayerItem(0, fileMeta.duration, viewModel.selected).also {
                        it.title.value = viewModel.timeTextFor(it)
                    }
                    // Clearing and adding under one lock means code that also takes the lock never
                    // sees the list empty between the two steps.
                    synchronized(viewModel.lock) {
                        viewModel.splits.clear()
                        viewModel.splits.add(split)
                    }
                    viewModel.select(split)

                    // One observer plays the selected part of the current file.
                    viewModel.selected.removeObservers(viewLifecycleOwner)
                    viewModel.selected.observe(viewLifecycleOwner, SelectedItemObserver(this@ManualSplitFragment, fileMeta))
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Only playback stops here, so the position is kept for when the fragment resumes.
        if (player.isPlaying) {
            player.playWhenReady = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player.release()
    }

    override fun onSplitRowClicked(manualSplitModel: PlayerItem) {
        viewModel.select(manualSplitModel)
    }

    override fun onDeleteClicked(manualSplitModel: PlayerItem) {
        synchronized(viewModel.lock) {
            // The index is taken before removal so that undo can put the part back in the same
            // place.
            val index = viewModel.splits.indexOf(manualSplitModel)
            viewModel.splits.remove(manualSplitModel)
            viewModel.undoStack.add(UndoableAction.Remove(index, manualSplitModel))
            viewModel.markDirty()
        }
    }

    override fun onBreakClick() {
        // A break can be requested before the player exists, and in that case it does nothing.
        if (::player.isInitialized) {
            val position: Long = player.currentPosition
            Log.d(TAG, "breakAtMarker() called position = $position")
            synchronized(viewModel.lock) {
                val take = viewModel.selected.value
                if (take != null) {
                    val index = viewModel.splits.indexOf(take)
                    viewModel.splits.remove(take)
                    // The player position is added to the part's start, so it is treated as an
                    // offset into the selected part. For example, part 10000..40000 with position
                    // 5000 gives 10000..15000 and 15000..40000.
                    val first = PlayerItem(take.start, take.start + position, viewModel.selected)
                    first.title.value = viewModel.timeTextFor(first)
                    val second = PlayerItem(take.start + position, take.end, viewModel.selected)
                    second.title.value = viewModel.timeTextFor(second)
                    // Both halves go in at the old index, so the list keeps its order and the
                    // second half follows the first.
                    viewModel.splits.add(index, first)
                    viewModel.splits.add(index + 1, second)
                    viewModel.select(second)
                    // The undo entry keeps both halves so that undo can find them and merge them
                    // again.
                    viewModel.undoStack.add(UndoableAction.Split(first, second))
                    viewModel.markDirty()
                }
            }
        }
    }

    override fun openSplits() {
        findNavController().navigate(R.id.action_manualSplitFragment_to_splitsFragment, Bundle(), null)
    }

    override fun onUndoClick() {
        synchronized(viewModel.lock) {
            if (!viewModel.undoStack.isEmpty()) {
                // The stack is popped, so undo always reverses the most recent split or delete
                // first.
                when (val action = viewModel.undoStack.pop()) {
                    is UndoableAction.Split -> {
                        viewModel.markDirty()
                        // The first half's index is read before the halves are removed, so the
                        // merged part lands where they were. For example, 10000..15000 and
                        // 15000..40000 become 10000..40000.
                        val index = viewModel.splits.indexOf(action.first)
                        val merged = PlayerItem(action.first.start, action.second.end, viewModel.selected).also {
                            it.title.value = viewModel.timeTextFor(it)
                        }
                        viewModel.splits.remove(action.first)
                        viewModel.splits.remove(action.second)
                        viewModel.splits.add(index, merged)
                        viewModel.select(merged)
                    }
                    is UndoableAction.Remove -> {
                        viewModel.markDirty()
                        // The removed part goes back at the index it had when it was deleted.
                        viewModel.splits.add(action.index, action.item)
                    }
                }
            }
        }
    }

    override fun onPlayClick() {
        // Parts are passed in list order as (start, end) pairs.
        splitsManager.doManualSplits(viewModel.splits.map { it.start to it.end })
        findNavController().navigate(R.id.action_manualSplitFragment_to_splitsFragment, Bundle(), null)
    }

    override fun release() {
        splitsManager.clearSplits()
    }

    override fun cancel() {
        splitsManager.cancelSplits()
        findNavController().navigateUp()
    }

    companion object {
        /**
         * The class name is used as the log tag.
         */
        val TAG: String = ManualSplitFragment::class.java.name
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout gets the row binding, the editor state, splitsManager and this controller,
        // and the view lifecycle owner keeps its LiveData-bound views current.
        val manualSplitFragmentBinding = DataBindingUtil.inflate<ManualSplitFragmentBinding>(inflater, R.layout.manual_split_fragment, container, false)
        manualSplitFragmentBinding.items = itemBinding
        manualSplitFragmentBinding.state = this.viewModel
        manualSplitFragmentBinding.splitsManager = splitsManager
        manualSplitFragmentBinding.controller = this
        manualSplitFragmentBinding.lifecycleOwner = this.viewLifecycleOwner
        return manualSplitFragmentBinding.root
    }
}
