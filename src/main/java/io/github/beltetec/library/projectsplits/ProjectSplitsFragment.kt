/*
 * Shows the saved splits of one project as a list and turns taps on its rows into selection
 * changes or navigation. The project name comes from the navigation arguments. Changes to the
 * shared splits manager's file or state make the view model rebuild the list. The layout binds
 * each row to this fragment as its callback target. While the view model is in selection mode,
 * taps toggle rows. Otherwise a tap opens another screen, and a long press on a row that is not
 * busy starts the action mode through ActionModeHelper.
 */
package io.github.beltetec.library.projectsplits

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import app.databinding.ProjectSplitsBinding as ProjectSplitsFragmentBinding
import app.filemanager.ProjectSplitModel
import app.navigation.ActionProjectSplitsFragmentToLocalSplitsFragment
import app.navigation.ProjectSplitsFragmentArgs
import app.navigation.ProjectSplitsItemCallbacks
import dagger.hilt.android.AndroidEntryPoint
import io.github.beltetec.BR
import io.github.beltetec.R
import io.github.beltetec.library.ActionModeHelper
import io.github.beltetec.splitsManager.SplitsManagerImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Serves as the row callback target for the list; the row layout reaches it through the
 * viewInteraction binding extra.
 */
@AndroidEntryPoint
class ProjectSplitsFragment :
    Hilt_ProjectSplitsFragment(),
    ProjectSplitsItemCallbacks {
    companion object {
        val TAG = ProjectSplitsFragment::class.java.name
    }

    private val viewModel: ProjectSplitsViewModel by viewModels()
    private val splitsManager: SplitsManagerImpl by activityViewModels()
    /**
     * Binds each ProjectSplitModel to the row layout's item variable; the same binding is given to
     * the fragment layout as splitsList in onCreateView.
     */
    private val itemBinding = ItemBinding.of<ProjectSplitModel>(BR.item, R.layout.item_view_project_split)
    /**
     * Lazy, so the helper is only built on the first long press, once the fragment is attached and
     * viewModel can be resolved.
     */
    private val actionModeHelper by lazy { ActionModeHelper(this, viewModel, R.menu.dir_menu) }

    init {
        // Runs at construction, so every row inflated later already has this fragment as its
        // viewInteraction.
        itemBinding.bindExtra(BR.viewInteraction, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = ProjectSplitsFragmentArgs.fromBundle(requireArguments())
        // Either observer triggers a full reload and passes the other source's latest value, while
        // splitType is only read at that moment and not observed. Both observe with the fragment
        // as owner, not viewLifecycleOwner, so they stay active when the view is recreated.
        splitsManager.fileMeta.observe(
            this,
            Observer { viewModel.load(args.projectName, splitsManager.splitType.value, splitsManager.state.value, it) }
        )
        splitsManager.state.observe(
            this,
            Observer { viewModel.load(args.projectName, splitsManager.splitType.value, it, splitsManager.fileMeta.value) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gives the list a vertical layout with a divider between rows; the layout manager has to
        // be set before the decoration can read its orientation.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                layoutManager.orientation
            )
        )
    }

    override fun isLoading(): LiveData<Boolean> {
        return viewModel.selectionMode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ProjectSplitsFragmentBinding>(
            inflater,
            io.github.beltetec.R.layout.project_splits_fragment,
            container,
            false
        )
        binding.splitsList = itemBinding
        binding.viewModel = viewModel
        // Lets the LiveData values used in the layout, such as the list and emptyState, update the
        // views while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * In selection mode a busy row cannot be toggled and a snackbar explains why. Outside
     * selection mode a busy row leads to the splits screen, and an idle row opens its local splits
     * for the row's projectName and splitType.
     */
    override fun onItemDelete(item: ProjectSplitModel) {
        Log.d(TAG, "onItemDelete() called with: item = $item")
        if (viewModel.selectionMode.value == true) {
            if (item.busy) {
                Snackbar.make(requireView(), "Cannot select this item right now", Snackbar.LENGTH_SHORT).show()
            } else {
                viewModel.toggleSelection(item)
            }
        } else {
            findNavController().navigate(
                if (item.busy) {
                    ActionOnlyNavDirections(R.id.action_projectSplitsFragment_to_splitsFragment)
                } else {
                    ActionProjectSplitsFragmentToLocalSplitsFragment(item.projectName, item.splitType)
                }
            )
        }
    }

    /**
     * Returning false leaves the long press unconsumed for a busy row; otherwise ActionModeHelper
     * decides the result.
     */
    override fun onItemLongClick(item: ProjectSplitModel): Boolean {
        return if (item.busy) {
            false
        } else {
            actionModeHelper.onItemLongClick(item)
        }
    }

    override fun onItemClick(view: View, item: ProjectSplitModel) {
        // A plain click follows the long-press path, so it also respects the busy check.
        onItemLongClick(item)
    }
}
