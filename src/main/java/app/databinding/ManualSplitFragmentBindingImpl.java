/*
 * Binds the manual split screen: a root layout with three included layouts, whose visibility
 * follows the splits manager's state, and to which the items, the editor state and the controller
 * are passed down. Each setter stores its variable, sets its dirty bit and requests a rebind.
 * Changes to the state LiveData and to two of the included bindings arrive through onFieldChange,
 * whose helpers set their own bits. executeBindings takes and clears the bits under the lock,
 * updates only the parts whose mask matches, then runs each included binding's pending work.
 * invalidateAll sets the full-refresh bit, so the first pass touches every part.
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

import app.editor.EditorController;
import app.editor.EditorState;
import app.editor.PlayerItem;
import io.github.beltetec.R;
import io.github.beltetec.splitsManager.SplitsManager;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The unchecked warnings come from the casts in setVariable and onFieldChange.
 */
@SuppressWarnings("unchecked")
public class ManualSplitFragmentBindingImpl extends SplitsEditBaseBinding {

    /**
     * Four binding slots: the root layout at 0, then the three included layouts at 1, 2 and 3, all
     * children of slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bits: 0x1 state LiveData, 0x2 includedControls, 0x4 includedButton, 0x8 items, 0x10
     * controller, 0x20 splitsManager, 0x40 state, 0x80 full refresh.
     */
    public long dirtyFlags = -1L;

    // Android components
    @Nullable
    public final PlayerBaseBinding includedEditor;

    /**
     * Slot 0 of the mapped bindings, whose tag is cleared in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The name order maps each layout to a slot: view_manual_split_main to 1 (includedEditor),
        // view_split_in_progress to 2 (includedButton) and view_splits_done to 3
        // (includedControls), matching the casts in the private constructor.
        sIncludes.setIncludes(0,
                              new String[]{"view_manual_split_main", "view_split_in_progress", "view_splits_done"},
                              new int[]{1, 2, 3},
                              new int[]{R.layout.view_manual_split_main, R.layout.view_split_in_progress, R.layout.view_splits_done});
    }

    /**
     * mapBindings walks the inflated view and fills the slot array that the private constructor
     * then casts slot by slot.
     */
    public ManualSplitFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count 4 must match IncludedLayouts(4).
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, null));
    }

    /**
     * The two included bindings passed to super are stored by the base class, and the editor
     * binding is kept here.
     */
    private ManualSplitFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three local fields: 0 is the state LiveData, 1 is includedControls and 2 is
        // includedButton, the same numbering as the onFieldChange cases.
        super(bindingComponent, view, 3,
              (ControlsBaseBinding) bindings[3],
              (ProcessingActionBaseBinding) bindings[2]);

        // Slot 1 holds the editor layout's binding, which is registered as contained by this
        // binding like the other two.
        this.includedEditor = (PlayerBaseBinding) bindings[1];
        setContainedBinding(this.includedEditor);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);

        setContainedBinding(this.includedControls);
        setContainedBinding(this.includedButton);

        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        // This call must stay last, because invalidateAll uses all three included bindings
        // assigned above.
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedEditor.setLifecycleOwner(lifecycleOwner);
        includedButton.setLifecycleOwner(lifecycleOwner);
        includedControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedEditor.hasPendingBindings()) {
            return true;
        }
        if (includedButton.hasPendingBindings()) {
            return true;
        }
        if (includedControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 0x80: 0xa1, 0x88, 0xc0 and 0x90.
            dirtyFlags = 0x80L;
        }
        // Each included binding is invalidated as well, so its own full bind runs when
        // executeBindingsOn reaches it.
        includedEditor.invalidateAll();
        includedButton.invalidateAll();
        includedControls.invalidateAll();
        requestRebind();
    }


    /**
     * Only fieldId 0 sets 0x1 and returns true, which makes the visibility block run again. Any
     * other field id is ignored and returns false.
     */
    private boolean onChangeSplitsManagerState(LiveData<SplitsManager.State> objectSplitsManagerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 1: fieldId 0 sets 0x2. No mask in executeBindings tests 0x2 alone, so
     * this only schedules a pass.
     */
    private boolean onChangeIncludedControls(ControlsBaseBinding objectIncludedControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 2: fieldId 0 sets 0x4, which no mask in executeBindings tests.
     */
    private boolean onChangeIncludedButton(ProcessingActionBaseBinding objectIncludedButton, int fieldId) {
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
        // The bits are copied and zeroed together under the lock, so a setter that runs during
        // this pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one consistent set
        // of values.
        ItemBinding<PlayerItem> items = this.mItems;
        EditorController controller = this.mController;
        SplitsManager splitsManager = this.mSplitsManager;
        EditorState state = this.mState;

        // These defaults are never applied, because the views are only updated inside the same
        // 0xa1 condition that assigns them.
        int splitsManagerStateReadyToSplitViewVISIBLEViewGONE = 0;
        int splitsManagerStateSplittingDoneViewVISIBLEViewGONE = 0;
        int splitsManagerStateSplittingViewVISIBLEViewGONE = 0;

        // 0xa1 means the state value changed (0x1), a new manager was set (0x20) or a full refresh
        // is due (0x80).
        if ((dirtyFlags & 0xa1L) != 0) {

                // read splitsManager?.state
                LiveData<SplitsManager.State> splitsManagerState = null;
                // read splitsManager?.state?.value
                SplitsManager.State splitsManagerStateValue = null;

                if(splitsManager != null) {
                    // Example: setSplitsManager sets 0x20, and 0x20 & 0xa1 is non-zero, so this
                    // block fetches the new manager's state. 0x20 & 0x88 is zero, so the items are
                    // not pushed again.
                    splitsManagerState = splitsManager.getState();
                }
                // Observing the LiveData in local slot 0 is what later routes its value changes to
                // onFieldChange with localFieldId 0. A new manager's LiveData replaces the old
                // registration.
                updateLiveDataRegistration(0, splitsManagerState);

                // A null manager or a null value makes all three comparisons false, so every
                // included layout below ends up GONE.
                if (splitsManagerState != null) {
                    // The value is read at bind time; a later change arrives through the
                    // registration above and sets 0x1.
                    splitsManagerStateValue = splitsManagerState.getValue();
                }
                    // Enum identity checks, so at most one of the three is true. Example:
                    // SPLITTING makes only the second true, so only includedButton becomes
                    // VISIBLE.
                    boolean splitsManagerStateSplittingDone = splitsManagerStateValue == SplitsManager.State.SPLITTING_DONE;
                    boolean splitsManagerStateSplitting = splitsManagerStateValue == SplitsManager.State.SPLITTING;
                    boolean splitsManagerStateReadyToSplit = splitsManagerStateValue == SplitsManager.State.READY_TO_SPLIT;

                    splitsManagerStateSplittingDoneViewVISIBLEViewGONE = ((splitsManagerStateSplittingDone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    splitsManagerStateSplittingViewVISIBLEViewGONE = ((splitsManagerStateSplitting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    splitsManagerStateReadyToSplitViewVISIBLEViewGONE = ((splitsManagerStateReadyToSplit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Each view is VISIBLE for exactly one state: includedEditor for READY_TO_SPLIT,
            // includedButton for SPLITTING and includedControls for SPLITTING_DONE.
            this.includedEditor.getRoot().setVisibility(splitsManagerStateReadyToSplitViewVISIBLEViewGONE);
            // Each included root is set on every pass of this block, so a layout shown for an
            // earlier state is hidden again.
            this.includedButton.getRoot().setVisibility(splitsManagerStateSplittingViewVISIBLEViewGONE);
            this.includedControls.getRoot().setVisibility(splitsManagerStateSplittingDoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Runs when the items were set (0x8) or on a full refresh (0x80).
            this.includedEditor.setItems(items);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Runs when the state was set (0x40) or on a full refresh.
            this.includedEditor.setPrimaryViewModel(state);
        }
        // 0x90 means a new controller or a full refresh. The same controller goes to all three
        // included layouts.
        if ((dirtyFlags & 0x90L) != 0) {

            // On the editor the controller goes in as the secondary model, next to the state set
            // as its primary model.
            this.includedEditor.setSecondaryViewModel(controller);
            this.includedButton.setModel(controller);
            this.includedControls.setModel(controller);
        }
        // Runs after the new variables are set, so each included binding binds this pass's values
        // right away rather than on a later frame.
        executeBindingsOn(this.includedEditor);
        executeBindingsOn(this.includedButton);
        executeBindingsOn(this.includedControls);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and leave everything unchanged. A known id with a value of the
        // wrong type fails in its cast.
        boolean variableSet = true;
        // These ids must equal the ones passed to notifyPropertyChanged in the setters: 3 items,
        // 10 controller, 9 splitsManager, 6 state.
        if (3 == variableId) {
            setItems((ItemBinding<PlayerItem>) variable);
        }
        else if (10 == variableId) {
            setController((EditorController) variable);
        }
        else if (9 == variableId) {
            setSplitsManager((SplitsManager) variable);
        }
        else if (6 == variableId) {
            setState((EditorState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setItems(@Nullable ItemBinding<PlayerItem> items) {

        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // observers of the property id, then request a rebind. Example: setItems sets 0x8, so only
        // the 0x88 block pushes the items.
        this.mItems = items;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(3);

        super.requestRebind();
    }

    @Override
    public void setController(@Nullable EditorController controller) {

        // Bit 0x10 selects the 0x90 block, which hands the controller to all three included
        // layouts.
        this.mController = controller;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(10);

        super.requestRebind();
    }

    @Override
    public void setSplitsManager(@Nullable SplitsManager splitsManager) {

        // Bit 0x20 selects the 0xa1 block, which re-registers the LiveData of the new manager.
        this.mSplitsManager = splitsManager;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(9);

        super.requestRebind();
    }

    @Override
    public void setState(@Nullable EditorState state) {

        // Bit 0x40 selects the 0xc0 block, which passes the state to the editor layout.
        this.mState = state;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(6);

        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the count given to super: 0 is the state LiveData, 1
        // includedControls and 2 includedButton. A true result asks for a rebind, and any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSplitsManagerState((LiveData<SplitsManager.State>) object, fieldId);
            case 1 :
                return onChangeIncludedControls((ControlsBaseBinding) object, fieldId);
            case 2 :
                return onChangeIncludedButton((ProcessingActionBaseBinding) object, fieldId);
        }
        return false;
    }

}
