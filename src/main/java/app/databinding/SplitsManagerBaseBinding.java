/*
 * Abstract binding base for a screen that holds a LandingActions view model, a SplitsManager and
 * an included add-split binding as mAddSplit; subclasses implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.github.beltetec.splitsManager.SplitsManager;

import app.landing.listeners.LandingActions;

public abstract class SplitsManagerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public LandingActions mViewModel;

    public SplitsManager mSplitsManager;

    /**
     * Set once by the constructor; SplitsBinding2 passes the binding at index 1 of its bindings
     * array.
     */
    public final SplitAddBaseBinding mAddSplit;

    static {
        DEFAULT_VALUE = 0;
    }

    public SplitsManagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SplitAddBaseBinding addSplit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAddSplit = addSplit;
    }

    public abstract void setSplitsManager(SplitsManager SplitsManager);

    public abstract void setViewModel(LandingActions ViewModel);
}
