/*
 * Abstract binding base that keeps the layout's button and a LandingActions view model, leaving
 * the setter to subclasses such as AddSplitBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.landing.listeners.LandingActions;

public abstract class SplitAddBaseBinding extends ViewDataBinding {
    public LandingActions mViewModel;

    public final com.google.android.material.button.MaterialButton mButton;

    /**
     * addIcon and hint are accepted but not stored; only button becomes a field.
     */
    public SplitAddBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView addIcon
        , com.google.android.material.button.MaterialButton button
        , com.google.android.material.textview.MaterialTextView hint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = button;
    }

    public abstract void setViewModel(LandingActions ViewModel);
}
