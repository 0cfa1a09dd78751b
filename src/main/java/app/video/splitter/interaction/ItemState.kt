package app.video.splitter.interaction

import android.view.View
import androidx.lifecycle.LiveData

/**
 * Row callbacks of a selectable list: a tap, a long press and a tap on the row's icon.
 */
interface ItemState<T> {
    val selectionMode: LiveData<Boolean>

    fun onItemClick(item: T)

    fun onItemLongClick(item: T): Boolean

    fun onViewInteraction(view: View, item: T)
}
