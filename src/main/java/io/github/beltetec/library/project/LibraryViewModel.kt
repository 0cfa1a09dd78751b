/*
 * Holds the library's project list and selection state, and serves as a UriListHolder so that
 * selected projects can be shared as file URIs or deleted. refreshProjects rebuilds the list off
 * the main thread, both after split updates and after deletion, and posts the result. Selection is
 * stored per item in each ProjectModel's selected LiveData, while selectionMode is one flag for
 * the whole screen. The last split file and state are kept so that a refresh after deletion marks
 * the busy project again.
 */
package io.github.beltetec.library.project

import android.net.Uri

import app.filemanager.FileMeta
import app.filemanager.ProjectModel
import app.filemanager.SplitFileManager
import app.library.localsplits.UriListHolder

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.github.beltetec.splitsManager.SplitsManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LibraryViewModel @Inject constructor(private val fileManager: SplitFileManager) : ViewModel(),
    UriListHolder<ProjectModel> {
    val projects: MutableLiveData<List<ProjectModel>> = MutableLiveData()
    val selectionMode: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * switchMap wraps each list's emptiness in a new LiveData. Since the value is posted, it
     * arrives on a later main-thread pass.
     */
    val isEmpty: LiveData<Boolean> = Transformations.switchMap(projects, IsEmptyMapper)
    private var updatedSplit: FileMeta? = null
    private var splitState: SplitsManager.State? = null

    init {
        // An initial empty list means isEmpty and the selection filters have a non-null value to
        // work on.
        projects.value = emptyList()
    }

    /**
     * Turns selection mode off and unselects every current project, but keeps the list itself.
     */
    override fun clear() {
        selectionMode.value = false
        projects.value?.forEach { it.selected.value = false }
    }

    override fun getUris(): ArrayList<Uri> {
        val respList = ArrayList<Uri>()

        getSelectedProjects().forEach {
            val uri = Uri.fromFile(it.file)
            respList.add(uri)
        }
        return respList
    }

    override fun deleteSelectedFiles(callback: (() -> Unit)) {
        // Deletes and refreshes on the IO dispatcher, then runs the callback on Main so it can
        // touch the UI.
        viewModelScope.launch(Dispatchers.IO) {
            // Delete selected projects
            getSelectedProjects().forEach {
                it.file.deleteRecursively()
            }

            // Uses the stored split values, so a project still being split stays busy.
            refreshProjects(this@LibraryViewModel, updatedSplit, splitState)
            launch(Dispatchers.Main) {
                callback()
            }
        }
    }

    override fun addItem(item: ProjectModel) {
        // The first item added turns selection mode on. Because the item is toggled, adding an
        // already selected item deselects it.
        selectionMode.value = true
        toggleSelection(item)
    }

    fun getSelectedProjects() =
        projects.value?.filter { it.selected.value == true } ?: emptyList()

    fun toggleSelection(projectModel: ProjectModel) {
        // A null selected value counts as false, so the first toggle selects the item.
        val value = projectModel.selected.value ?: false
        projectModel.selected.value = !value
    }

    private object IsEmptyMapper : Function<List<ProjectModel>, LiveData<Boolean>> {
        override fun apply(input: List<ProjectModel>): LiveData<Boolean> {
            val respLiveData = MutableLiveData<Boolean>()
            respLiveData.postValue(input.isEmpty())
            return respLiveData
        }
    }

    fun splitManagerStateUpdated(state: SplitsManager.State?, currentSplit: FileMeta?) {
        // Stored before the refresh so that a later deletion can reuse them.
        splitState = state
        updatedSplit = currentSplit
        viewModelScope.launch(Dispatchers.IO) {
            refreshProjects(this@LibraryViewModel, currentSplit, state)
        }
    }

    companion object {
        private fun refreshProjects(
            libraryViewModel: LibraryViewModel,
            currentSplit: FileMeta?,
            state: SplitsManager.State?
        ) {
            val projects = libraryViewModel.fileManager.listProjects()

            currentSplit?.let {
                // The busy mark is set only while splitting. It goes to the project whose name
                // equals the split file's titleNoExt; for example, titleNoExt "demo" marks the
                // project named "demo".
                if (state == SplitsManager.State.SPLITTING) {
                    // Find the project that is changing currently
                    projects.find { project ->
                        project.projectName == currentSplit.titleNoExt
                    }?.let {
                        // Mark the project being split as busy so it can't be selected
                        it.busy = true
                    }
                }
            }

            // postValue is used because this runs on the IO dispatcher.
            libraryViewModel.projects.postValue(projects)
        }
    }
}
