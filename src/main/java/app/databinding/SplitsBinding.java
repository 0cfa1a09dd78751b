/*
 * Abstract binding for the custom-split screen layout. It exposes two included control bindings
 * and three variables: a custom split view model, an action handler and a splits manager.
 * Subclasses implement the setters so that each marks a dirty bit and schedules a rebind. inflate
 * builds the concrete binding for the custom_split_fragment layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.screens.actions.ActionHandler;
import app.customsplit.di.CustomSplitViewModel;
import io.github.beltetec.R;
import io.github.beltetec.splitsManager.SplitsManager;

public abstract class SplitsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    // views
    @NonNull
    public final ControlsBaseBinding includedMain;

    @NonNull
    public final ProcessingActionBaseBinding includedDone;

    // variables
    protected CustomSplitViewModel splitItem;
    protected ActionHandler splitStats;
    protected SplitsManager splitsManager;


    /**
     * The included bindings arrive already resolved from the inflated view and stay fixed for the
     * lifetime of the binding.
     */
    public SplitsBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ControlsBaseBinding includedMain, @NonNull ProcessingActionBaseBinding includedDone) {
        super(bindingComponent, root, localFieldCount);
        this.includedMain = includedMain;
        this.includedDone = includedDone;
    }

    public abstract void setSplitItem(@Nullable CustomSplitViewModel splitItem);
    public abstract void setSplitsManager(@Nullable SplitsManager splitsManager);
    public abstract void setSplitStats(@Nullable ActionHandler splitStats);

    /**
     * Each getter returns the value its setter last stored, or null before any set.
     */
    @Nullable
    public CustomSplitViewModel getSplitItem() {
        return splitItem;
    }

    @Nullable
    public SplitsManager getSplitsManager() {
        return splitsManager;
    }

    @Nullable
    public ActionHandler getSplitStats() {
        return splitStats;
    }

    @NonNull
    public static SplitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_split_fragment, root, attachToRoot);
    }
}
