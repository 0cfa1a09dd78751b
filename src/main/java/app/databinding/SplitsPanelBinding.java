/*
 * Shows one of three included panels according to a SplitsManager's state, and hands one action
 * handler to all three. The state LiveData is registered in slot 0 on each pass. Its value picks
 * the visible panel: READY_TO_SPLIT shows the thirty-second split view, SPLITTING the in-progress
 * panel and SPLITTING_DONE the done panel. Invalidation, pending checks and the lifecycle owner
 * are passed on to the three child bindings. executeBindings finishes by running each child's
 * bindings, so parent and children update in one pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.screens.actions.ActionHandler;
import io.github.beltetec.R;
import io.github.beltetec.splitsManager.SplitsManager;

public class SplitsPanelBinding extends PanelsBindingBase  {

    /**
     * Three layouts are included under the root at index 0 and placed at binding indices 1 to 3.
     * Index 1 becomes viewThirtySecSplit, 2 the second panel and 3 the first panel.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, new String[] {"view_thirty_sec_split", "view_split_in_progress", "view_splits_done"}, new int[] {1, 2, 3}, new int[] {R.layout.view_thirty_sec_split, R.layout.view_split_in_progress, R.layout.view_splits_done});
    }
    // views
    public final ConstraintLayout rootLayout;
    public final PlayerBaseBinding2 viewThirtySecSplit;

    public SplitsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots, the root and the three included bindings, and no id-only views are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private SplitsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the state LiveData in slot 0 and the two panel bindings
        // in slots 1 and 2 that onFieldChange handles.
        super(bindingComponent, root, 3
            , (ControlsBaseBinding) bindings[3]
            , (ProcessingActionBaseBinding) bindings[2]
            );
        this.viewThirtySecSplit = (PlayerBaseBinding2) bindings[1];
        if (this.viewThirtySecSplit != null) {
            // Linking each child to this binding means a rebind requested by a child is scheduled
            // through this binding instead.
            setContainedBinding(this.viewThirtySecSplit);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (this.firstPanel != null) {
            setContainedBinding(this.firstPanel);
        }
        if (this.secondPanel != null) {
            setContainedBinding(this.secondPanel);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is in both masks that executeBindings tests, so the next pass refreshes visibility
        // and pushes the handler.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // These calls assume that all three included bindings exist.
        viewThirtySecSplit.invalidateAll();
        secondPanel.invalidateAll();
        firstPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if it has any dirty bit or if any child is pending, checked in
        // that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewThirtySecSplit.hasPendingBindings()) {
            return true;
        }
        if (secondPanel.hasPendingBindings()) {
            return true;
        }
        if (firstPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 sets the handler and id 9 the SplitsManager; any other id returns false.
        if (10 == variableId) {
            setActionMode((ActionHandler) variable);
        }
        else if (9 == variableId) {
            setSplitsManager((SplitsManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionMode(ActionHandler ActionMode) {
        this.actionMode = ActionMode;
        synchronized(this) {
            // 0x8 is only in the 0x28 mask, so a new handler is pushed to the children but
            // visibility is not recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public void setSplitsManager(SplitsManager SplitsManager) {
        this.splitsManager = SplitsManager;
        synchronized(this) {
            // 0x10 is in the 0x31 mask, so a new SplitsManager re-reads and re-registers its state
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so their LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        viewThirtySecSplit.setLifecycleOwner(lifecycleOwner);
        secondPanel.setLifecycleOwner(lifecycleOwner);
        firstPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state LiveData, and slots 1 and 2 mark bits 0x2 and 0x4 for the panel
        // bindings. The panels' own views are updated by the executeBindingsOn calls at the end of
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeSplitsManagerState((LiveData<SplitsManager.State>) object, fieldId);
            case 1 :
                return onChangeFirstPanel((ControlsBaseBinding) object, fieldId);
            case 2 :
                return onChangeSecondPanel((ProcessingActionBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change; other ids return false, here and in the two handlers below.
     */
    private boolean onChangeSplitsManagerState(LiveData<SplitsManager.State> SplitsManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstPanel(ControlsBaseBinding FirstPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondPanel(ProcessingActionBaseBinding SecondPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionHandler actionMode_ = actionMode;
        SplitsManager splitsManager_ = splitsManager;
        int viewThirtySecSplitViewVISIBLEViewGONE = 0;
        int SecondPanelSplitContainerViewVISIBLEViewGONE = 0;
        int FirstPanelSplitContainerViewGONEFirstPanelSplitContainerViewVISIBLE = 0;

        // 0x31 means a state change, a new SplitsManager or a full rebind.
        if ((dirtyFlags & 0x31L) != 0) {
                LiveData<SplitsManager.State> SplitsManagerState = null;
                SplitsManager.State splitsManagerStateGetValue = null;

                if (splitsManager_ != null) {
                    // read SplitsManager.state
                    SplitsManagerState = splitsManager_.getState();
                }
                // When there is no SplitsManager, null is registered, which drops the observer
                // from slot 0.
                updateLiveDataRegistration(0, SplitsManagerState);

                if (SplitsManagerState != null) {
                    // read SplitsManager.state.getValue()
                    splitsManagerStateGetValue = SplitsManagerState.getValue();
                }

                // read (SplitsManager.state.getValue()) == (SplittingDone)
                boolean SplittingDone = (splitsManagerStateGetValue) == (SplitsManager.State.SPLITTING_DONE);
                // read (SplitsManager.state.getValue()) == (Splitting)
                boolean SplitsManagerStateSplittingJavaLangObjectNull = (splitsManagerStateGetValue) == (SplitsManager.State.SPLITTING);
                // read (SplitsManager.state.getValue()) == (ReadySplit)
                boolean SplitsManagerStateReadySplitJavaLangObjectNull = (splitsManagerStateGetValue) == (SplitsManager.State.READY_TO_SPLIT);
            // The comparisons above use ==, which is false for a null state, so a null or
            // unmatched state leaves all three panels GONE and at most one is ever VISIBLE.
            // Example: SPLITTING shows the second panel and hides the other two.
            if((dirtyFlags & 0x31L) != 0) {
                if(SplittingDone) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(SplitsManagerStateSplittingJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(SplitsManagerStateReadySplitJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (SplitsManager.state.getValue()) == (SplittingDone) ? View.VISIBLE : View.GONE
                FirstPanelSplitContainerViewGONEFirstPanelSplitContainerViewVISIBLE = ((SplittingDone) ? (View.VISIBLE) : (View.GONE));
                // read (SplitsManager.state.getValue()) == (Splitting) ? View.VISIBLE : View.GONE
                SecondPanelSplitContainerViewVISIBLEViewGONE = ((SplitsManagerStateSplittingJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read (SplitsManager.state.getValue()) == (ReadySplit) ? View.VISIBLE : View.GONE
                viewThirtySecSplitViewVISIBLEViewGONE = ((SplitsManagerStateReadySplitJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.viewThirtySecSplit.getRoot().setVisibility(viewThirtySecSplitViewVISIBLEViewGONE);
            this.firstPanel.getRoot().setVisibility(FirstPanelSplitContainerViewGONEFirstPanelSplitContainerViewVISIBLE);
            this.secondPanel.getRoot().setVisibility(SecondPanelSplitContainerViewVISIBLEViewGONE);
        }
        // 0x28 means a new handler or a full rebind, and the same handler goes to the player view
        // and to both panels.
        if ((dirtyFlags & 0x28L) != 0) {
            this.viewThirtySecSplit.setPlayerModel(actionMode_);
            this.firstPanel.setModel(actionMode_);
            this.secondPanel.setModel(actionMode_);
        }
        // Each child's pending bindings run now, after the handler was pushed above, so the
        // children bind against the new model in this same pass.
        executeBindingsOn(viewThirtySecSplit);
        executeBindingsOn(secondPanel);
        executeBindingsOn(firstPanel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
