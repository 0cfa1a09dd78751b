/*
 * Binds the custom-split screen. It observes the splits manager's state LiveData to show at most
 * one of three included layouts. It passes the custom split view model and the action handler into
 * the included bindings. Setters and observer callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, updates only what the matching masks name,
 * and then executes the included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each cover the three included bindings as well as this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.screens.actions.ActionHandler;
import app.customsplit.di.CustomSplitViewModel;
import io.github.beltetec.R;
import io.github.beltetec.splitsManager.SplitsManager;

@SuppressWarnings("unchecked")
public class SplitsBindingImpl extends SplitsBinding {

    /**
     * The root view in slot 0 contains three included layouts, bound into slots 1 to 3 in the
     * listed order. Slot 1 is view_custom_split_main.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bits: 0x1 is a state LiveData change, 0x2 includedMain, 0x4 includedDone, 0x8 splitStats,
     * 0x10 splitItem, 0x20 splitsManager and 0x40 a full invalidation. The value -1 marks
     * everything pending.
     */
    public long dirtyFlags = -1L;

    // Android components
    @Nullable
    public final PlayerSplitBaseBinding inProgressBinding;

    @NonNull
    public final ConstraintLayout rootLayout;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                              new String[]{"view_custom_split_main", "view_split_in_progress", "view_splits_done"},
                              new int[]{1, 2, 3},
                              new int[]{R.layout.view_custom_split_main, R.layout.view_split_in_progress, R.layout.view_splits_done});
    }


    public SplitsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, null));
    }

    private SplitsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // includedMain comes from slot 3, the view_splits_done binding, and includedDone from slot
        // 2, the view_split_in_progress binding. The local field count 3 matches the three cases
        // in onFieldChange.
        super(bindingComponent, view, 3,
              (ControlsBaseBinding) bindings[3],
              (ProcessingActionBaseBinding) bindings[2]);

        this.inProgressBinding = (PlayerSplitBaseBinding) bindings[1];
        // Once an included binding is contained, any rebind it requests is forwarded here. This
        // binding then runs it through executeBindingsOn.
        setContainedBinding(this.inProgressBinding);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setContainedBinding(this.includedMain);
        setContainedBinding(this.includedDone);

        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings receive the same owner so that their own LiveData expressions are
        // observed and update.
        inProgressBinding.setLifecycleOwner(lifecycleOwner);
        includedDone.setLifecycleOwner(lifecycleOwner);
        includedMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an included binding counts too, because executeBindings runs each
        // included binding.
        if (inProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (includedDone.hasPendingBindings()) {
            return true;
        }
        if (includedMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 replaces pending bits. It matches the masks 0x61, 0x50 and 0x48, so
            // the next pass recomputes every part.
            dirtyFlags = 0x40L;
        }
        inProgressBinding.invalidateAll();
        includedDone.invalidateAll();
        includedMain.invalidateAll();
        requestRebind();
    }


    private boolean onChangeSplitsManagerState(LiveData<SplitsManager.State> objectSplitsManagerState, int fieldId) {
        // A LiveData change comes in with field id 0. Other ids return false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedMain(ControlsBaseBinding objectIncludedMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bits 0x2 and 0x4 are in none of the executeBindings masks. Such a change only
                // schedules a pass that re-runs the included bindings.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedDone(ProcessingActionBaseBinding objectIncludedDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means changes made during this pass are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionHandler splitStats = this.splitStats;
        CustomSplitViewModel splitItem = this.splitItem;
        SplitsManager splitsManager = this.splitsManager;

        int splitsManagerStateReadyToSplitViewVISIBLEViewGONE = 0;
        int splitsManagerStateSplittingDoneViewVISIBLEViewGONE = 0;
        int splitsManagerStateSplittingViewVISIBLEViewGONE = 0;

        // Mask 0x61 means a state change, a new manager or a full invalidation. When the manager
        // or its state value is null, all three comparisons are false and every included layout
        // ends up GONE.
        if ((dirtyFlags & 0x61L) != 0) {

                // read splitsManager?.state
                LiveData<SplitsManager.State> splitsManagerState = null;
                // read splitsManager?.state?.value
                SplitsManager.State splitsManagerStateValue = null;


                if(splitsManager != null) {
                    // read splitsManager?.state
                    splitsManagerState = splitsManager.getState();
                }

                // Slot 0 is registered again on each pass, so the observer follows the current
                // manager's LiveData. Null drops the previous observer.
                updateLiveDataRegistration(0, splitsManagerState);


                if (splitsManagerState != null) {
                    // read splitsManager?.state.value
                    splitsManagerStateValue = splitsManagerState.getValue();
                }
                    // read splitsManager?.state?.value == SplitsManager.State.SPLITTING_DONE
                    boolean splitsManagerStateSplittingDone = splitsManagerStateValue == SplitsManager.State.SPLITTING_DONE;
                    // read splitsManager?.state?.value == SplitsManager.State.SPLITTING
                    boolean splitsManagerStateSplitting = splitsManagerStateValue == SplitsManager.State.SPLITTING;
                    // read splitsManager?.state?.value == SplitsManager.State.READY_TO_SPLIT
                    boolean splitsManagerStateReadyToSplit = splitsManagerStateValue == SplitsManager.State.READY_TO_SPLIT;
                if((dirtyFlags & 0x61L) != 0) {
                    if(splitsManagerStateSplittingDone) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(splitsManagerStateSplitting) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(splitsManagerStateReadyToSplit) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read splitsManager?.state?.value == SplitsManager.State.SPLITTING_DONE ? View.VISIBLE : View.GONE
                    splitsManagerStateSplittingDoneViewVISIBLEViewGONE = ((splitsManagerStateSplittingDone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read splitsManager?.state?.value == SplitsManager.State.SPLITTING ? View.VISIBLE : View.GONE
                    splitsManagerStateSplittingViewVISIBLEViewGONE = ((splitsManagerStateSplitting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read splitsManager?.state?.value == SplitsManager.State.READY_TO_SPLIT ? View.VISIBLE : View.GONE
                    splitsManagerStateReadyToSplitViewVISIBLEViewGONE = ((splitsManagerStateReadyToSplit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: READY_TO_SPLIT shows only inProgressBinding, SPLITTING only includedDone,
            // and SPLITTING_DONE only includedMain.
            this.inProgressBinding.getRoot().setVisibility(splitsManagerStateReadyToSplitViewVISIBLEViewGONE);
            this.includedMain.getRoot().setVisibility(splitsManagerStateSplittingDoneViewVISIBLEViewGONE);
            this.includedDone.getRoot().setVisibility(splitsManagerStateSplittingViewVISIBLEViewGONE);
        }
        // Mask 0x50 means a new splitItem or a full invalidation. A new view model is handed to
        // the in-progress binding as its settings.
        if ((dirtyFlags & 0x50L) != 0) {

            this.inProgressBinding.setSettings(splitItem);
        }
        // Mask 0x48 means a new splitStats or a full invalidation. The same handler is given to
        // all three included bindings.
        if ((dirtyFlags & 0x48L) != 0) {

            this.inProgressBinding.setHandler(splitStats);
            this.includedMain.setModel(splitStats);
            this.includedDone.setModel(splitStats);
        }
        // The included bindings execute after their variables are set above, so they reflect this
        // pass's values.
        executeBindingsOn(this.inProgressBinding);
        executeBindingsOn(this.includedDone);
        executeBindingsOn(this.includedMain);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setSplitStats((ActionHandler) variable);
        }
        else if (1 == variableId) {
            setSplitItem((CustomSplitViewModel) variable);
        }
        else if (9 == variableId) {
            setSplitsManager((SplitsManager) variable);
        }
        else {
            // Ids other than 10, 1 and 9 return false, signalling that the layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    
    @Override
    public void setSplitStats(@Nullable ActionHandler splitStats) {

        // Stores the handler, marks bit 0x8, notifies observers of this binding under id 10, and
        // schedules a rebind.
        this.splitStats = splitStats;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        
        notifyPropertyChanged(10);
        
        super.requestRebind();
    }
    
    @Override
    public void setSplitItem(@Nullable CustomSplitViewModel splitItem) {

        this.splitItem = splitItem;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        
        notifyPropertyChanged(1);
        
        super.requestRebind();
    }
    
    @Override
    public void setSplitsManager(@Nullable SplitsManager splitsManager) {

        this.splitsManager = splitsManager;
        synchronized(this) {
            // Bit 0x20 is only in mask 0x61. A new manager therefore re-registers the state
            // observer and recomputes visibility, but leaves the handler and settings untouched.
            dirtyFlags |= 0x20L;
        }
        
        notifyPropertyChanged(9);
        
        super.requestRebind();
    }
    

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the manager's state LiveData, slot 1 includedMain and slot 2 includedDone. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSplitsManagerState((LiveData<SplitsManager.State>) object, fieldId);
            case 1 :
                return onChangeIncludedMain((ControlsBaseBinding) object, fieldId);
            case 2 :
                return onChangeIncludedDone((ProcessingActionBaseBinding) object, fieldId);
        }
        return false;
    }

}
