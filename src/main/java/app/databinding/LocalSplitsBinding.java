/*
 * Binds the local-splits screen: statusText is visible while the view model's isEmpty LiveData
 * holds true, and the RecyclerView adapter gets the current value of its items LiveData. Both
 * LiveData objects are watched in local slots 0 and 1, so a new value sets bit 0x1 or 0x2 and
 * schedules a pass. executeBindings recomputes each output only when one of its bits is set:
 * visibility uses mask 0x19 and the adapter uses mask 0x1e.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import io.github.beltetec.R;
import io.github.beltetec.library.localsplits.LocalSplitsViewModel;

public class LocalSplitsBinding extends LocalSplitsBaseBinding {

    /**
     * The bits are 0x1 for the isEmpty value, 0x2 for the items value, 0x4 for the item binding,
     * 0x8 for the view model and 0x10 for a full invalidate. Bits 0x20 and 0x40 are set only in a
     * pass's local copy.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.google.android.material.textview.MaterialTextView statusText;

    public LocalSplitsBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots, all found through binding tags with no id map: 0 is the root, 1
        // the RecyclerView and 2 statusText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LocalSplitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one for each watched LiveData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.statusText.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Id 3 is the item binding and id 5 is the view model. Any other id is refused with false.
        if (3 == variableId) {
            setItems((me.tatarka.bindingcollectionadapter2.ItemBinding<app.splits.LocalSplit>) variable);
        }
        else if (5 == variableId) {
            setViewModel((LocalSplitsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(me.tatarka.bindingcollectionadapter2.ItemBinding<app.splits.LocalSplit> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LocalSplitsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 is isEmpty and 1 is
        // items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData ViewModelItems, int fieldId) {
        // A new items value sets bit 0x2, which falls inside mask 0x1e and so resets the adapter.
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
        me.tatarka.bindingcollectionadapter2.ItemBinding<app.splits.LocalSplit> items = mItems;
        LocalSplitsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        // safeUnbox turns a missing view model or a null value into false, and false hides
        // statusText.
        boolean safeUnboxViewModelIsEmpty = false;
        int viewModelIsEmptyStatusTextAndroidViewViewGoneViewVISIBLEViewGONE = 0;
        // The list is taken as a snapshot here. Later contents reach the adapter only when the
        // LiveData emits a new value.
        java.util.List<app.splits.LocalSplit> viewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<app.splits.LocalSplit>> viewModelItems = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 combines isEmpty, view model and invalidate, so a change to items alone
            // leaves visibility untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    // Replaces the LiveData watched in slot 0. When the view model is null, the
                    // null passed here drops the watch.
                    updateLiveDataRegistration(0, viewModelIsEmpty);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                    safeUnboxViewModelIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxViewModelIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyStatusTextAndroidViewViewGoneViewVISIBLEViewGONE = ((safeUnboxViewModelIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1e combines the items value, item binding, view model and invalidate, so a
            // change to isEmpty alone leaves the adapter as it is.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Replaces the LiveData watched in slot 1 in the same way.
                    updateLiveDataRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // For example, isEmpty holding true gives View.VISIBLE. False, null or no view model
            // gives View.GONE.
            this.statusText.setVisibility(viewModelIsEmptyStatusTextAndroidViewViewGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Passes the ItemBinding and the snapshot list. With a null view model, the list is
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, items, viewModelItemsGetValue, null, null, null, null);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isEmpty ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
