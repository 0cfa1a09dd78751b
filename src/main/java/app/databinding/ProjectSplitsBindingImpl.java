/*
 * Binds the project splits list. It observes the view model's split list and empty-state LiveData.
 * It feeds the list and the item binding to the RecyclerView through BindingRecyclerViewAdapters.
 * It shows the count text only while the empty state reads true. Setters and LiveData callbacks OR
 * bits into dirtyFlags and request a rebind. executeBindings takes the bits and updates only the
 * adapter or the text visibility, as their masks require.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.filemanager.ProjectSplitModel;
import com.google.android.material.textview.MaterialTextView;

import io.github.beltetec.library.projectsplits.ProjectSplitsViewModel;

import java.util.List;

@SuppressWarnings("unchecked")
public class ProjectSplitsBindingImpl extends ProjectSplitsBinding {

    /**
     * Bits: 0x1 is the split list LiveData, 0x2 the empty-state LiveData, 0x4 splitsList, 0x8
     * viewModel and 0x10 a full invalidation. The value -1 marks everything pending.
     */
    public long dirtyFlags = -1L;

    // Android components
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView splitsCountText;


    public ProjectSplitsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: slot 0 is the root layout, slot 1 recyclerView and slot 2 splitsCountText.
        // There are no included layouts and no id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ProjectSplitsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count 2 gives observer slot 0 to the split list and slot 1 to the empty
        // state.
        super(bindingComponent, view, 2,
              (RecyclerView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.splitsCountText = (MaterialTextView) bindings[2];
        this.splitsCountText.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every mask in executeBindings, so the next pass rebuilds both the
            // adapter and the visibility.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    private boolean onChangeViewModelSplitItems(androidx.lifecycle.MutableLiveData objectViewModelSplitItems, int fieldId) {
        // LiveData changes arrive with field id 0. Other ids are ignored and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyState(LiveData<Boolean> objectViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set during the pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectSplitModel> splitsList = this.splitsList;
        ProjectSplitsViewModel viewModel = this.viewModel;

        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        List<ProjectSplitModel> viewModelSplitItemsValue = null;

        // 0x1f is the union of both inner masks, so any pending bit reaches at least one of them.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d means a list change, a new item binding, a new view model or a full
            // invalidation. The list stays null when the view model or its LiveData value is null.
            if ((dirtyFlags & 0x1dL) != 0) {

                    LiveData<List<ProjectSplitModel>> viewModelSplitItems = null;
                    if(viewModel != null) {
                        // read viewModel.splitItems
                        viewModelSplitItems = viewModel.getSplitItems();
                    }

                    // Registering slot 0 again on each pass follows the current view model's
                    // LiveData. Null removes the old observer.
                    updateLiveDataRegistration(0, viewModelSplitItems);

                    if (viewModelSplitItems != null) {
                        // read viewModel.splitItems.value
                        viewModelSplitItemsValue = viewModelSplitItems.getValue();
                    }
            }
            // Mask 0x1a means an empty-state change, a new view model or a full invalidation. A
            // new splitsList on its own skips this branch.
            if ((dirtyFlags & 0x1aL) != 0) {

                    LiveData<Boolean> viewModelEmptyState = null;
                    if(viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }

                    updateLiveDataRegistration(1, viewModelEmptyState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel?.emptyState?.value)
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel?.emptyState?.value) ? View.VISIBLE : View.GONE
                    viewModelEmptyStateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // safeUnbox turns a null view model, LiveData or value into false. So the text stays GONE
        // until the empty state reads true, and then it becomes VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.splitsCountText.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
        // Example: a new empty-state value on its own sets only 0x2. The adapter call is skipped
        // here and only the visibility changes.
        if ((dirtyFlags & 0x1dL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, splitsList, viewModelSplitItemsValue, null, null, null, null);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setSplitsList((me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectSplitModel>) variable);
        }
        else if (11 == variableId) {
            setViewModel((ProjectSplitsViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the layout lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }

    
    @Override
    public void setSplitsList(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectSplitModel> splitsList) {

        // Stores the item binding and marks bit 0x4. The adapter is rebuilt on the next pass,
        // while the empty-state visibility is left as it is.
        this.splitsList = splitsList;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        
        notifyPropertyChanged(3);
        
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable ProjectSplitsViewModel viewModel) {

        // Bit 0x8 is in both masks. A new view model therefore re-registers both LiveData
        // observers and refreshes both the list and the visibility.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        
        notifyPropertyChanged(11);
        
        super.requestRebind();
    }
    

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the split list LiveData and slot 1 the empty-state LiveData. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSplitItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

}
