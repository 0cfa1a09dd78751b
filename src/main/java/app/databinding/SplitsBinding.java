package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.screens.actions.ActionHandler;
import app.customsplit.di.CustomSplitViewModel;
import io.github.beltetec.splitsManager.SplitsManager;

/**
 * Base for the custom split screen binding. The two included layouts are fixed at construction.
 * The three variables change only through the setters below.
 */
public abstract class SplitsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    // views
    @NonNull
    public final ControlsBaseBinding includedMain;

    @NonNull
    public final ProcessingActionBaseBinding includedDone;

    // variables
    public CustomSplitViewModel splitItem;
    public ActionHandler splitStats;
    public SplitsManager splitsManager;


    /**
     * localFieldCount is the number of observable slots the subclass may register.
     */
    public SplitsBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ControlsBaseBinding includedMain, @NonNull ProcessingActionBaseBinding includedDone) {
        super(bindingComponent, root, localFieldCount);
        this.includedMain = includedMain;
        this.includedDone = includedDone;
    }

    public abstract void setSplitItem(@Nullable CustomSplitViewModel splitItem);
    public abstract void setSplitsManager(@Nullable SplitsManager splitsManager);
    public abstract void setSplitStats(@Nullable ActionHandler splitStats);
}
