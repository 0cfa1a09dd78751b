package app.editor

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.injection.BindingAdapters
import java.util.Stack

/**
 * The parts of the manual split, the selected part and the undo stack, with the undo button's
 * state derived from the stack by markDirty.
 */
class EditorState : ViewModel() {
    val splits = ObservableArrayList<PlayerItem>()
    val selected = MutableLiveData<PlayerItem?>()
    val undoStack = Stack<UndoableAction>()
    val lastAction = MutableLiveData<UndoableAction?>()
    val canUndo = MutableLiveData(false)
    val lock = Any()

    fun select(item: PlayerItem) {
        selected.value = item
    }

    fun markDirty() {
        lastAction.value = undoStack.lastOrNull()
        canUndo.value = undoStack.isNotEmpty()
    }

    fun timeTextFor(item: PlayerItem): String =
        "${BindingAdapters.formatTime(item.start)} - ${BindingAdapters.formatTime(item.end)}"
}
