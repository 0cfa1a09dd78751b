package app.editor

/**
 * An edit of the manual split that undo can revert.
 */
sealed class UndoableAction {
    class Split(val first: PlayerItem, val second: PlayerItem) : UndoableAction()

    class Remove(val index: Int, val item: PlayerItem) : UndoableAction()
}
