/*
 * Declares the split editing screen binding. It keeps the bindings of two included layouts, the
 * controls and the processing action, plus four variables: the PlayerItem ItemBinding, an
 * EditorController, the SplitsManager and the EditorState. A subclass implements the four setters,
 * and each getter returns the value its setter last stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.github.beltetec.splitsManager.SplitsManager;

public abstract class SplitsEditBaseBinding extends ViewDataBinding {


    /**
     * Give access to the buttons of the included layouts and to each layout's own setModel.
     */
    public final ControlsBaseBinding includedControls;
    public final ProcessingActionBaseBinding includedButton;
    /**
     * Java leaves these four null until the matching setter runs.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<app.editor.PlayerItem> mItems;
    public app.editor.EditorController mController;
    public SplitsManager mSplitsManager;
    public app.editor.EditorState mState;

    public SplitsEditBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ControlsBaseBinding includedControls
        , ProcessingActionBaseBinding includedButton) {
        super( _bindingComponent, _root, _localFieldCount);
        this.includedControls = includedControls;
        this.includedButton = includedButton;
    }

    public static final int NO_ID = 0;
    public abstract void setItems(me.tatarka.bindingcollectionadapter2.ItemBinding<app.editor.PlayerItem> Items);
    public abstract void setController(app.editor.EditorController controller);
    public abstract void setSplitsManager(SplitsManager SplitsManager);
    public abstract void setState(app.editor.EditorState state);

    public me.tatarka.bindingcollectionadapter2.ItemBinding<app.editor.PlayerItem> getItems() {
        return mItems;
    }

    public app.editor.EditorController getController() {
        return mController;
    }

    public SplitsManager getSplitsManager() {
        return mSplitsManager;
    }

    public app.editor.EditorState getState() {
        return mState;
    }
}
