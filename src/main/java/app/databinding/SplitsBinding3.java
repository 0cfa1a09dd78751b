/*
 * Shows or hides the bottom navigation from the SplitsManager state LiveData. setSplitsManager
 * sets bit 0x2 and requests a rebind. executeBindings reads getState(), watches it in local slot 0
 * and maps the enum ordinal of the current value to a visibility. A later state change comes in
 * through onFieldChange, sets bit 0x1 and schedules the same pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import io.github.beltetec.R;
import io.github.beltetec.splitsManager.SplitsManager;

public class SplitsBinding3 extends SplitsBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar, top app bar and nav host fragment are found by id into slots 2 to 4. The
        // bottom navigation is slot 1 and the root is slot 0.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.navHostFragment, 4);
    }
    /**
     * The bits are 0x1 for the state value, 0x2 for the manager and 0x4 for a full invalidate.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SplitsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SplitsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the state LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.bottomNavigation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 is the splits manager. Any other id returns false.
        if (9 == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the updateLiveDataRegistration(0, ...) call in executeBindings.
                return onChangeSplitsManagerState((androidx.lifecycle.LiveData<SplitsManager.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplitsManagerState(androidx.lifecycle.LiveData<SplitsManager.State> SplitsManagerState, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        SplitsManager splitsManager = mSplitsManager;
        androidx.lifecycle.LiveData<SplitsManager.State> splitsManagerState = null;
        SplitsManager.State splitsManagerStateGetValue = null;

        // Mask 0x7 covers all three bits, so every pass re-reads the state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (splitsManager != null) {
                    // read splitsManager.state
                    splitsManagerState = splitsManager.getState();
                }
                // Replaces the watched LiveData. When no manager is set, the null passed here
                // drops the watch.
                updateLiveDataRegistration(0, splitsManagerState);


                if (splitsManagerState != null) {
                    // read splitsManager.state.getValue()
                    splitsManagerStateGetValue = splitsManagerState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the bottom navigation is only shown for the states with the ordinals 2 to 5
            int visibility = View.GONE;
            if (splitsManagerStateGetValue != null) {
                // Works on ordinal positions, so reordering the State constants changes which
                // states show the bar. For example, no manager or a null value gives GONE, ordinal
                // 0 gives GONE and ordinal 3 gives VISIBLE.
                switch (splitsManagerStateGetValue.ordinal()) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        visibility = View.VISIBLE;
                        break;
                }
            }
            this.bottomNavigation.setVisibility(visibility);
        }
    }

    /* flag mapping
        flag 0 (0x1L): splitsManager.state
        flag 1 (0x2L): splitsManager
        flag 2 (0x4L): null
    flag mapping end*/
}
