package io.github.beltetec.library.localsplits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocalSplitsBaseBinding as LocalSplitsFragmentBinding
import app.video.splitter.interaction.ItemState
import app.library.localsplits.InsetDividerItemDecoration
import app.library.localsplits.LocalSplitsFragmentArgs
import app.splits.LocalSplit
import dagger.hilt.android.AndroidEntryPoint
import io.github.beltetec.BR
import io.github.beltetec.R
import io.github.beltetec.library.ActionModeHelper
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * This is the Local Splits tab which shows the user whatever files they have split locally.
 */
@AndroidEntryPoint
class LocalSplitsFragment : Hilt_LocalSplitsFragment(), ItemState<LocalSplit> {

    /**
     * The [ViewModel] is used to store the currently loaded items in the list,
     * as well as tracking which items are selected and the selection mode.
     */
    private val viewModel: LocalSplitsViewModel by viewModels()
    /**
     * Each row gets its item as BR.item and this fragment as BR.viewInteraction, so the row layout
     * can call back into this fragment's ItemState methods.
     */
    private val itemBinding: ItemBinding<LocalSplit> =
        ItemBinding.of<LocalSplit>(BR.item, R.layout.item_view_split).bindExtra(BR.viewInteraction, this)

    /**
     * Initialize a new [ActionModeHelper] for this fragment.
     */
    private val actionModeHelper by lazy {
        // Created on first use, because the viewModels() delegate can only be read once the
        // fragment is attached.
        ActionModeHelper(this, viewModel, R.menu.file_menu)
    }

    /**
     * Initialize the RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set Up the RecyclerView
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The divider is drawn for this layout manager's orientation, which is vertical by
        // default.
        val mLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.addItemDecoration(
            InsetDividerItemDecoration(
                recyclerView.context,
                mLayoutManager.orientation
            )
        )

    }

    /**
     * Load the contents of the corresponding split type directory into the list on a background
     * thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pull the split type from the navigation arguments. This is used to determine which
        // directory to load the videos from.
        val args = LocalSplitsFragmentArgs.fromBundle(requireArguments())

        // Load the in-memory list of all videos present in the correct split directory on a
        // background thread.
        viewModel.load(args.projectName, args.splitType)
    }

    /**
     * Inflate the views from the layout file, use the view model to
     * populate the list and set up the observer for switching the
     * list from the "empty" state to the list of videos.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<LocalSplitsFragmentBinding>(
            inflater,
            R.layout.local_splits_fragment, container, false
        )
        binding.viewModel = viewModel
        binding.items = itemBinding
        // Using the view's lifecycle rather than the fragment's stops the binding's observers when
        // the view is destroyed, and keeps them from piling up when the view is recreated from the
        // back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Starts the action mode for the item the user interacted with.
     */
    override fun onViewInteraction(view: View, item: LocalSplit) {
        // Any view interaction starts the same action mode as a long click on the item.
        actionModeHelper.onItemLongClick(item)
    }

    /**
     * Toggle the selection of the clicked item while in selection mode,
     * otherwise open the player for it.
     */
    override fun onItemClick(item: LocalSplit) {
        // A null selection flag counts as not being in selection mode.
        if (viewModel.selectionMode.value ?: false) {
            viewModel.toggleSelection(item)
        } else {
            val uri = item.sourceFile.absolutePath

            // Navigate to Activity
            val navController = NavHostFragment.findNavController(this)
            val args = Bundle()
            // The player destination is given the absolute file path under the "filePath" key.
            args.putString("filePath", uri)

            // Start new Activity
            navController.navigate(
                R.id.action_localSplitsFragment_to_playerActivity,
                args
            )
        }
    }

    /**
     * Exposes the view model's flag, so item layouts can show or hide their selection state.
     */
    override val selectionMode: LiveData<Boolean>
        get() = viewModel.selectionMode

    override fun onItemLongClick(item: LocalSplit): Boolean {
        // Returns what onItemLongClick reports, which tells the click handling whether the long
        // click was consumed.
        return actionModeHelper.onItemLongClick(item)
    }
}
