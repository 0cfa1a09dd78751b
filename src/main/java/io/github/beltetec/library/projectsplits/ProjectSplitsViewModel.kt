/*
 * Holds the split list of one project for the fragment and tracks which rows the user has
 * selected. load stores its inputs and rebuilds the list on the IO dispatcher through
 * SplitFileManager. When the split manager reports SPLITTING, the matching row is flagged busy.
 * UriListHolder lets the action mode gather, act on and clear the selection.
 */
package io.github.beltetec.library.projectsplits

import android.net.Uri
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filemanager.FileMeta
import app.filemanager.ProjectSplitModel
import app.filemanager.SplitFileManager
import app.library.localsplits.UriListHolder
import io.github.beltetec.splitsManager.SplitsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProjectSplitsViewModel @ViewModelInject constructor(
    private val fileManager: SplitFileManager,
) : ViewModel(), UriListHolder<ProjectSplitModel> {

    /**
     * Collects one file Uri per selected item, in list order; the result is empty when nothing is
     * selected or no list is loaded yet.
     */
    override fun getUris(): ArrayList<Uri> {
        val uris = arrayListOf<Uri>()
        getSelectedItems().forEach {
            val uri = Uri.fromFile(it.file)
            uris.add(uri)
        }
        return uris
    }

    /**
     * Calls setSplitType once for each selected item, then rebuilds the list from the values
     * stored by the last load. The callback is posted to the main thread after that.
     */
    override fun deleteSelectedFiles(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            getSelectedItems().forEach {
                fileManager.setSplitType(projectName, it.splitType)
            }
            refreshItems(projectName, currentProject, splitState)
            launch(Dispatchers.Main) {
                callback()
            }
        }
    }

    override fun addItem(item: ProjectSplitModel) {
        // Enters selection mode before toggling, so an item that is already selected becomes
        // unselected here.
        selectionMode.value = true
        toggleSelection(item)
    }

    /**
     * splitState, currentProject, splitType and projectName keep the arguments of the last load so
     * that deleteSelectedFiles can refresh with the same inputs.
     */
    var splitState: SplitsManager.State? = null

    var currentProject: FileMeta? = null

    /** The type of the split that runs or ran last. */
    var splitType: SplitsManager.SplitType? = null
    val splitItems = MutableLiveData<List<ProjectSplitModel>>()
    var projectName: String = ""

    val selectionMode = MutableLiveData<Boolean>()

    /**
     * Each new list yields a fresh LiveData holding whether it is empty, so an empty list gives
     * true.
     */
    val emptyState: LiveData<Boolean> = Transformations.switchMap(splitItems) {
        MutableLiveData<Boolean>().apply {
            postValue(it.isEmpty())
        }
    }

    /**
     * Leaves selection mode and unselects every loaded item.
     */
    override fun clear() {
        selectionMode.value = false
        splitItems.value?.forEach {
            it.selected.value = false
        }
    }

    /**
     * Runs off the main thread, so it uses postValue. For example, if currentFile.titleNoExt is
     * "demo" and state is SPLITTING, the row whose projectName is "demo" and whose splitType
     * equals the stored splitType is flagged busy. find flags at most one row.
     */
    private fun refreshItems(
        projectName: String,
        currentFile: FileMeta?,
        state: SplitsManager.State?
    ) {
        val list = fileManager.listSegments(projectName)
        // Mark the segment that is currently being split as busy
        if (currentFile != null && state == SplitsManager.State.SPLITTING) {
            list.find { it.projectName == currentFile.titleNoExt && it.splitType == splitType }?.busy =
                true
        }
        splitItems.postValue(list)
    }

    fun getSelectedItems() : List<ProjectSplitModel> {
        // Returns an empty list when no list is loaded yet.
        return splitItems.value?.filter { it.selected.value == true } ?: listOf()
    }

    fun load(
        projectName: String,
        splitType: SplitsManager.SplitType?,
        state: SplitsManager.State?,
        currentFile: FileMeta?
    ) {
        this.projectName = projectName
        this.splitState = state
        this.currentProject = currentFile
        this.splitType = splitType
        viewModelScope.launch(Dispatchers.IO) {
            refreshItems(projectName, currentFile, state)
        }
    }

    fun toggleSelection(projectSplitModel: ProjectSplitModel) {
        // A null selection counts as false, so the first toggle selects the item.
        val selected = projectSplitModel.selected.value ?: false
        projectSplitModel.selected.value = !selected
    }

}
