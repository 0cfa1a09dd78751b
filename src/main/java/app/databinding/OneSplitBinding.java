package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.screens.actions.ActionHandler;
import app.onesplit.SliderState;
import io.github.beltetec.splitsManager.SplitsManager;

/**
 * Same shape as SplitsBinding, but the slider state takes the place of the split item as the
 * screen's own variable.
 */
public abstract class OneSplitBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    // views
    @NonNull
    public final ControlsBaseBinding includedMain;
    @NonNull
    public final ProcessingActionBaseBinding includedDone;

    // variables
    public SliderState splitTimes;
    public ActionHandler splitStats;
    public SplitsManager splitsManager;


    /**
     * Both included bindings must be non-null, because the subclass uses them without checks.
     */
    public OneSplitBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ControlsBaseBinding includedMain, @NonNull ProcessingActionBaseBinding includedDone) {
        super(bindingComponent, root, localFieldCount);
        this.includedMain = includedMain;
        this.includedDone = includedDone;
    }

    public abstract void setSplitTimes(@Nullable SliderState splitTimes);
    public abstract void setSplitsManager(@Nullable SplitsManager splitsManager);
    public abstract void setSplitStats(@Nullable ActionHandler splitStats);
}
