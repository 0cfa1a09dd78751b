package app.editor;

import app.screens.actions.ActionHandler;

/**
 * Actions of the manual split editor; onBreakClick splits the selected part at the player's
 * position.
 */
public interface EditorController extends ActionHandler {
    void onSplitRowClicked(PlayerItem item);

    void onDeleteClicked(PlayerItem item);

    void onUndoClick();

    void onPlayClick();
}
