/*
 * Drives the action mode over the manager's list of splits. The selection is kept as the selected
 * LiveData flag on each LocalSplit rather than in a set here, so every query walks manager.items.
 */
package io.github.beltetec.splits

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.library.localsplits.UriListHolder
import app.splits.LocalSplit
import io.github.beltetec.splitsManager.SplitsManagerImpl

/**
 * Selection over the manager's splits for the progress list's action mode; isLoading is the
 * selection mode.
 */
class SplitsActionModeViewModel(private val manager: SplitsManagerImpl) : UriListHolder<LocalSplit> {
    @JvmField
    val isLoading = MutableLiveData(false)

    override fun addItem(item: LocalSplit) {
        isLoading.value = true
        toggleSelection(item)
    }

    override fun clear() {
        isLoading.value = false
        // Resets the flag on every item, not only the selected ones.
        manager.items.value?.forEach { it.selected.value = false }
    }

    override fun getUris(): ArrayList<Uri> =
        getSelectedItems().mapTo(ArrayList()) { Uri.fromFile(it.sourceFile) }

    override fun deleteSelectedFiles(callback: () -> Unit) {
        val selected = getSelectedItems()
        selected.forEach { it.sourceFile.delete() }
        // Removes the selected items from the list by equality and leaves the others in their
        // order.
        manager.items.value = manager.items.value?.minus(selected)
        callback()
    }

    /**
     * Items whose flag is null count as unselected; a null list gives an empty result.
     */
    fun getSelectedItems(): List<LocalSplit> =
        manager.items.value?.filter { it.selected.value == true } ?: emptyList()

    fun toggleSelection(item: LocalSplit) {
        // A null flag counts as false, so the first toggle selects the item.
        item.selected.value = !(item.selected.value ?: false)
    }
}
