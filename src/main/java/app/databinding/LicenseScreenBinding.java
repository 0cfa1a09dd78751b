/*
 * Fills the license list: the RecyclerView gets an adapter built from the licenses ItemBinding and
 * the observable licenseItems list of adapterState. Each setter sets its own dirty bit and
 * requests a rebind. executeBindings then re-reads the list, watches it in slot 0 and calls
 * BindingRecyclerViewAdapters.setAdapter. A whole-object change on the watched list sets bit 0x1,
 * which schedules the same pass. For example, setAdapterState(vm) sets 0x4, and the next pass
 * reads vm.licenseItems, watches it and hands it to the adapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.license.di.LicenseListViewModel;
import io.github.beltetec.R;
import io.github.beltetec.screens.license.LicenseItem;

public class LicenseScreenBinding extends ListToolbarBinding {

    /**
     * appBarLayout and topAppBar are found by id into slots 2 and 3. The RecyclerView is in slot 1
     * and the root is in slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
    }
    /**
     * The bits are 0x1 for a list change, 0x2 for licenses, 0x4 for adapterState and 0x8 for a
     * full invalidate.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LicenseScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LicenseScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for watching the licenseItems list.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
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
        // Id 3 sets the item binding and id 4 sets the view model. Any other id returns false,
        // telling the caller the variable was not taken.
        if (3 == variableId) {
            setLicenses((me.tatarka.bindingcollectionadapter2.ItemBinding<LicenseItem>) variable);
        }
        else if (4 == variableId) {
            setAdapterState((LicenseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLicenses(me.tatarka.bindingcollectionadapter2.ItemBinding<LicenseItem> Licenses) {
        this.mLicenses = Licenses;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAdapterState(LicenseListViewModel AdapterState) {
        this.mAdapterState = AdapterState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the updateRegistration(0, ...) call in executeBindings.
                return onChangeAdapterStateLicenseItems((ObservableArrayList<LicenseItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterStateLicenseItems(ObservableArrayList<LicenseItem> AdapterStateLicenseItems, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id leaves the flags unchanged and reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<LicenseItem> licenses = mLicenses;
        LicenseListViewModel adapterState = mAdapterState;
        ObservableArrayList<LicenseItem> adapterStateLicenseItems = null;

        // Mask 0xf covers all four bits, so any change re-reads the list. A null adapterState
        // yields a null list.
        if ((dirtyFlags & 0xfL) != 0) {
                if (adapterState != null) {
                    // read adapterState.licenseItems
                    adapterStateLicenseItems = adapterState.licenseItems;
                }
                // Swaps the object watched in slot 0 and drops the listener on the old list.
                // Passing null just unregisters.
                updateRegistration(0, adapterStateLicenseItems);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on every pass that has pending bits. The last four adapter arguments are passed
            // as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, licenses, adapterStateLicenseItems, null, null, null, null);
        }
    }

    /* flag mapping
        flag 0 (0x1L): adapterState.licenseItems
        flag 1 (0x2L): licenses
        flag 2 (0x4L): adapterState
        flag 3 (0x8L): null
    flag mapping end*/
}
