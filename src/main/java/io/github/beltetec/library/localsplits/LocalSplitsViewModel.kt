package io.github.beltetec.library.localsplits

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filemanager.SplitFileManager
import app.library.localsplits.UriListHolder
import app.splits.LocalSplit
import io.github.beltetec.splitsManager.SplitsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * This is the [ViewModel] for the Local Splits tab. It keeps track
 * of the items that are available to share, any items which have been selected,
 * as well as maintaining the "Empty List" message in the view.
 */
class LocalSplitsViewModel(private val fileManager: SplitFileManager) : ViewModel(), UriListHolder<LocalSplit> {


    @JvmField val isEmpty: LiveData<Boolean>
    /**
     * Set only by load, so deleteSelectedFiles called before load throws when it reloads.
     */
    lateinit var splitType: SplitsManager.SplitType
    lateinit var projectName: String


    /**
     * The items that are available to be shared from local storage.
     */
    @JvmField val items: MutableLiveData<List<LocalSplit>> = MutableLiveData()

    /**
     * Flag used to indicate that the user has selected one or more items and
     * is in "selection mode".
     */
    val selectionMode: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Initialize the mutable data and keep track of whether the list is empty.
     */
    init {
        items.value = listOf()
        selectionMode.value = false
        // switchMap makes a new LiveData for every items list and posts its value, so isEmpty
        // trails items slightly. Because items starts as an empty list, isEmpty becomes true until
        // load posts the real list.
        isEmpty = Transformations.switchMap(items, EmptyListMapper)
    }

    /**
     * Remembers the project and split type and loads the matching splits on a background thread.
     */
    fun load(projectName: String, splitType: SplitsManager.SplitType) {
        this.projectName = projectName
        this.splitType = splitType
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where setting the value
            // directly would throw.
            items.postValue(fileManager.loadSplits(projectName, splitType))
        }
    }

    /**
     * Clears any selected items and resets the selection mode [LiveData].
     */
    override fun clear() {
        selectionMode.value = false
        // Only the selection flags are reset; the items themselves stay in the list.
        items.value?.forEach { it.selected.value = false }
    }

    /**
     * Retrieves the [Uri] for any selected items. If there are no selected
     * items, an empty list is returned.
     */
    override fun getUris(): ArrayList<Uri> {
        val uriList: ArrayList<Uri> = arrayListOf()
        val selectedItems = getSelectedItems()
        for (selectedItem in selectedItems) {
            val localUri = selectedItem.sourceFile.toUri()
            uriList.add(localUri)
        }
        return uriList
    }

    /**
     * Deletes all selected items, reloads the list and then runs the given
     * completion callback on the main thread.
     */
    override fun deleteSelectedFiles(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Delete any selected files.
            getSelectedItems()
                .forEach {
                    // The result of delete is ignored. Files that fail to delete stay on disk and
                    // reappear after the reload.
                    File(it.filePath).delete()
                }

            // Reload items after deleting selected files.
            items.postValue(fileManager.loadSplits(projectName, splitType))

            // Run the completion callback after reloading all items on the UI thread.
            launch(Dispatchers.Main) {
                callback()
            }
        }
    }

    override fun addItem(item: LocalSplit) {
        // Entering selection mode toggles the item rather than setting it, so an item that was
        // already selected becomes deselected.
        selectionMode.value = true
        toggleSelection(item)
    }

    /**
     * Simple transformation which takes loaded items and produces a flag
     * which indicates whether the list is empty.
     */
    private object EmptyListMapper : androidx.arch.core.util.Function<List<LocalSplit>, LiveData<Boolean>> {
        override fun apply(videos: List<LocalSplit>): LiveData<Boolean> {
            return MutableLiveData<Boolean>().also {
                it.postValue(videos.isEmpty())
            }
        }
    }

    /**
     * A null selected flag counts as unselected, and a null list gives an empty result.
     */
    fun getSelectedItems(): List<LocalSplit> = items.value?.filter { it.selected.value ?: false } ?: listOf()

    /**
     * Toggle the selection flag of the given item in the items list.
     */
    fun toggleSelection(sliceModel: LocalSplit) {
        val oldValue = sliceModel.selected.value ?: false
        sliceModel.selected.value = !oldValue
    }

}
