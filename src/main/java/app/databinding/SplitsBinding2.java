/*
 * Binds a screen with two included layouts to a SplitsManager and a LandingActions view model. It
 * observes the manager's state LiveData and shows the add-split layout only for IDLE and the
 * processing layout only for PROCESSING_VIDEO, hiding both for any other state or when the state
 * or the manager is null. The view model is handed down to the add-split binding, and
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to both
 * included bindings so that they update together with this one.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import io.github.beltetec.R;
import io.github.beltetec.splitsManager.SplitsManager;

import app.landing.listeners.LandingActions;

public class SplitsBinding2 extends SplitsManagerBaseBinding {

    /**
     * Index 0, the root, includes two layouts whose bindings land at indices 1 and 2 of the
     * bindings array that the constructor reads.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_idle", "view_processing_video"},
            new int[] {1, 2},
            new int[] {R.layout.view_idle, R.layout.view_processing_video});
    }

    public final ConstraintLayout mRoot;

    public final ProgressBinding mProcessingVideo;

    /**
     * Bits: 0x1 state LiveData fired, 0x2 add-split binding changed, 0x4 view model, 0x8 splits
     * manager, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;

    public SplitsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private SplitsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the manager's state LiveData and 1 for the included add-split
        // binding.
        super(bindingComponent, root, 2
            , (app.databinding.SplitAddBaseBinding) bindings[1]
            );

        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        this.mProcessingVideo = (app.databinding.ProgressBinding) bindings[2];
        // setContainedBinding ties each included binding to this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.mProcessingVideo);
        setContainedBinding(this.mAddSplit);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
                synchronized(this) {
                    mDirtyFlags = 16L;
                }
                // The included bindings are invalidated too, so one full rebind here also
                // refreshes both included layouts.
                mAddSplit.invalidateAll();
                mProcessingVideo.invalidateAll();
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
        // A pending change in either included binding counts as pending here, since
        // executeBindings runs their bindings as well.
        if (mAddSplit.hasPendingBindings()) {
                        return true;
                }
        if (mProcessingVideo.hasPendingBindings()) {
                        return true;
                }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (10 == variableId) {
                        setViewModel((LandingActions) variable);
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
    public void setSplitsManager(SplitsManager SplitsManager) {
        this.mSplitsManager = SplitsManager;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x19 of executeBindings, which also moves the LiveData
            // observation to the new manager's state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(LandingActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included bindings observe their LiveData with the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mAddSplit.setLifecycleOwner(lifecycleOwner);
        mProcessingVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplitsManagerState((LiveData<SplitsManager.State>) object, fieldId);
            case 1 :
                return onChangeAddSplit((app.databinding.SplitAddBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplitsManagerState(LiveData<SplitsManager.State> SplitsManagerState, int fieldId) {
        // Only fieldId 0 marks the state dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddSplit(app.databinding.SplitAddBaseBinding AddSplit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandingActions viewModel = mViewModel;
        SplitsManager splitsManager = mSplitsManager;
        int processingVideoVisibility = 0;
        int addSplitVisibility = 0;

        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<SplitsManager.State> splitsManagerState = null;
            SplitsManager.State SplitsManagerStateGetValue = null;
            if (splitsManager != null) {
                splitsManagerState = splitsManager.getState();
            }
            // Moves observation slot 0 to the current state LiveData, passing null when there is
            // no manager.
            updateLiveDataRegistration(0, splitsManagerState);
            if (splitsManagerState != null) {
                SplitsManagerStateGetValue = splitsManagerState.getValue();
            }

            boolean SplitsManagerStateGetValueEqualsSplitsManagerStatePROCESSING_VIDEO = SplitsManagerStateGetValue == SplitsManager.State.PROCESSING_VIDEO;
            boolean SplitsManagerStateGetValueEqualsSplitsManagerStateIDLE = SplitsManagerStateGetValue == SplitsManager.State.IDLE;
            dirtyFlags |= SplitsManagerStateGetValueEqualsSplitsManagerStatePROCESSING_VIDEO ? 0x100L : 0x80L;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= SplitsManagerStateGetValueEqualsSplitsManagerStateIDLE ? 0x40L : 0x20L;
            }
            // Example: with state IDLE the add-split root becomes VISIBLE and the processing root
            // GONE; with PROCESSING_VIDEO it is the reverse; with no value both stay GONE.
            processingVideoVisibility = SplitsManagerStateGetValueEqualsSplitsManagerStatePROCESSING_VIDEO ? View.VISIBLE : View.GONE;
            addSplitVisibility = SplitsManagerStateGetValueEqualsSplitsManagerStateIDLE ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.mProcessingVideo.getRoot().setVisibility(processingVideoVisibility);
                this.mAddSplit.getRoot().setVisibility(addSplitVisibility);
        }
        // 0x14 is a new view model or a full rebind; the view model is then passed down to the
        // included binding's setViewModel.
        if ((dirtyFlags & 0x14L) != 0) {
                this.mAddSplit.setViewModel(viewModel);
        }
        // The included bindings run after this one's views are set, so they see the view model and
        // visibility just applied.
        executeBindingsOn(mAddSplit);
        executeBindingsOn(mProcessingVideo);
    }
}
