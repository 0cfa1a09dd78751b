/*
 * Declares the view references and the handler slot for the three-button controls layout. A
 * concrete subclass passes the mapped views to the constructor and implements setModel, which
 * stores the ActionHandler that button clicks are sent to.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the three-button controls layout. It holds the ActionHandler model.
 */
public abstract class ControlsBaseBinding extends ViewDataBinding {


    public final com.google.android.material.button.MaterialButton firstButton;
    public final com.google.android.material.button.MaterialButton secondButton;
    public final com.google.android.material.button.MaterialButton thirdButton;
    /**
     * Read when a click happens, not when binding runs, so a handler swapped in here reaches the
     * next click. Java leaves it null until setModel runs.
     */
    public app.screens.actions.ActionHandler mModel;

    public ControlsBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.google.android.material.button.MaterialButton firstButton
        , com.google.android.material.button.MaterialButton secondButton
        , com.google.android.material.button.MaterialButton thirdButton
        , com.google.android.material.textview.MaterialTextView textBusy) {
        super( _bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setModel(app.screens.actions.ActionHandler Model);
}
