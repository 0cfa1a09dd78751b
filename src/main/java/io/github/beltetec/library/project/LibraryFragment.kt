/*
 * Shows the library's projects from LibraryViewModel in a data-bound RecyclerView and handles row
 * taps, long presses and the options menu. In onCreate it observes both the split file and the
 * split state from splitsManager. On every change it sends the current pair to the view model,
 * which rebuilds the list and marks the project being split. Long presses go through
 * ActionModeHelper to start selection. Taps either toggle selection or open a project's splits
 * screen. Busy projects are kept out of selection on both paths.
 */
package io.github.beltetec.library.project

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import app.databinding.LibraryBaseBinding as LibraryFragmentBinding
import app.filemanager.FileMeta
import app.filemanager.ProjectModel
import app.filemanager.SplitFileManager
import app.library.di.LibraryItemCallbacks

import dagger.hilt.android.AndroidEntryPoint

import io.github.beltetec.BR
import io.github.beltetec.R
import io.github.beltetec.library.ActionModeHelper
import io.github.beltetec.splitsManager.SplitsManager

import javax.inject.Inject

import me.tatarka.bindingcollectionadapter2.ItemBinding

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment(), LibraryItemCallbacks {

    @Inject
    lateinit var splitFileManager: SplitFileManager
    private val viewModel: LibraryViewModel by viewModels()
    /**
     * Each row uses item_view_project, and the fragment is bound as the extra viewInteraction
     * variable, so clicks in a row reach the LibraryItemCallbacks methods of this class.
     */
    private val itemBinding = ItemBinding.of<ProjectModel>(
        BR.item,
        R.layout.item_view_project
    ).apply {
        bindExtra(BR.viewInteraction, this@LibraryFragment)
    }

    /**
     * Built lazily on first use rather than at construction.
     */
    private val actionModeHelper by lazy {
        ActionModeHelper(this, viewModel, R.menu.dir_menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView succeeds here because onCreateView has already returned the bound root. The
        // list then gets a vertical layout manager and a divider matching its orientation.
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, linearLayoutManager.orientation)
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Returns the selection-mode flag as the loading state, so both report the same value.
     */
    override fun isLoading(): LiveData<Boolean> {
        return viewModel.selectionMode
    }

    override fun openSplits() {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_libraryFragment_to_splitsFragment, Bundle(), null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Refresh the projects when the split in progress changes
        splitsManager.fileMeta.observe(this, { currentSplit: FileMeta? ->
            viewModel.splitManagerStateUpdated(splitsManager.state.value, currentSplit)
        })

        // Refresh the projects when the split state changes
        splitsManager.state.observe(this, { state: SplitsManager.State? ->
            viewModel.splitManagerStateUpdated(state, splitsManager.fileMeta.value)
        })
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<LibraryFragmentBinding>(
            inflater, R.layout.library_fragment, container, false
        )
        binding.items = itemBinding
        binding.viewModel = viewModel
        // Binding to the view lifecycle stops LiveData from updating views after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(view: View, item: ProjectModel) {
        // A plain click is handled exactly like a long press, and its result is dropped.
        onItemLongClick(item)
    }

    override fun onItemLongClick(item: ProjectModel): Boolean {
        // A project that is being split can't be selected
        if (item.busy) return false
        // The helper's result decides whether the long press counts as consumed. A busy item
        // returns false and never reaches the helper.
        return actionModeHelper.onItemLongClick(item)
    }

    override fun onItemDelete(item: ProjectModel) {
        // A null selectionMode counts as off. In that case the tap opens the project's splits
        // screen, passing its name under "projectName".
        if (viewModel.selectionMode.value == true) {
            if (item.busy) {
                Snackbar.make(
                    requireView(),
                    "Cannot select this item right now",
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                viewModel.toggleSelection(item)
            }
        } else {
            val args = Bundle()
            args.putString("projectName", item.projectName)
            NavHostFragment.findNavController(this@LibraryFragment).navigate(
                R.id.action_libraryFragment_to_projectSplitsFragment, args, null
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.library_fragment_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.libraryLocation -> {
                // The dialog's message is the absolute path of the file manager's cache directory.
                val builder = MaterialAlertDialogBuilder(requireContext())
                    .setTitle(resources.getString(R.string.library_location))
                    .setMessage(splitFileManager.cacheDir.absolutePath)
                    .setPositiveButton(resources.getString(R.string.ok), OkClickListener)
                builder.show()
                // True marks the menu item handled. Any other id returns false so other handlers
                // can take it.
                true
            }
            else -> false
        }
    }

    /**
     * Does nothing on click; pressing the button still closes the dialog, as alert dialog buttons
     * dismiss it.
     */
    private object OkClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

        }
    }
}
