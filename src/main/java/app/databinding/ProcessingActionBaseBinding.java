/*
 * Declares the base of a one-button layout whose model is an Initializer. A subclass implements
 * setModel to store it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProcessingActionBaseBinding extends ViewDataBinding {


    public final com.google.android.material.button.MaterialButton button;
    /**
     * Holds the Initializer that button taps are sent to. It is read when a tap happens.
     */
    public app.injection.Initializer mModel;

    public ProcessingActionBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.google.android.material.button.MaterialButton button
        , com.google.android.material.textview.MaterialTextView textBusy) {
        super( _bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setModel(app.injection.Initializer Model);
}
