package app.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * One part of the manual split, from start to end in ms. Every part watches the editor's selected
 * part, so its row shows whether it is the selected one.
 */
class PlayerItem(val start: Long, val end: Long, selected: LiveData<PlayerItem?>) {
    @JvmField
    val title = MutableLiveData<String>()

    @JvmField
    val onSelected: LiveData<Boolean> = Transformations.map(selected) { it === this }

    /** The delete button shows on the selected row. */
    @JvmField
    val onDeleting: LiveData<Boolean> = onSelected
}
