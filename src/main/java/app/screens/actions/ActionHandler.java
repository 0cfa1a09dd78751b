package app.screens.actions;

import app.injection.Initializer;

/**
 * Actions of a split screen: its main button, the progress list, leaving the screen and splitting
 * again. The in-progress panel's button opens the progress list.
 */
public interface ActionHandler extends Initializer {
    void openSplits();

    void cancel();

    void release();

    default void onBreakClick() {
    }

    default void onSplitClick() {
    }

    @Override
    default void initialize() {
        openSplits();
    }
}
