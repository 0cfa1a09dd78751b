/*
 * Binds a library list layout to a LibraryViewModel. A RecyclerView shows the view model's
 * projects list through a BindingCollectionAdapter ItemBinding, and a text view is visible only
 * while the view model's isEmpty LiveData holds true. Setters and LiveData change callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes just the views whose bits are set. The projects and isEmpty
 * LiveData are observed in registration slots 0 and 1, which onFieldChange maps back to their flag
 * bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.filemanager.ProjectModel;
import io.github.beltetec.library.project.LibraryViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LibraryItemBinding extends LibraryBaseBinding {

    /**
     * Bits of pending work: 0x1 projects LiveData, 0x2 isEmpty LiveData, 0x4 items, 0x8 view model
     * and 0x10 full refresh. The constructor's call to invalidateAll replaces this all-ones start
     * value with 0x10.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    public final MaterialTextView mboundView2;

    public LibraryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root layout, 1 the RecyclerView and 2 the
        // empty-state text. The 2 passed to the super constructor is the count of observed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LibraryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 is part of every mask executeBindings tests, so
                // this bit alone refreshes every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set, including bits set by the LiveData
        // callbacks.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the id setItems passes to notifyPropertyChanged, and 11 the one setViewModel
        // passes. Any other id returns false, so the caller learns this layout has no such
        // variable.
        if (3 == variableId) {
            setItems((ItemBinding<ProjectModel>) variable);
        }
        else if (11 == variableId) {
            setViewModel((LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable ItemBinding<ProjectModel> Items) {
        this.mItems = Items;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LibraryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProjects((LiveData<List<ProjectModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the projects LiveData registered in slot 0 emits. Only fieldId 0 marks bit 0x1,
     * and returning true tells the caller a rebind is needed.
     */
    private boolean onChangeViewModelProjects(LiveData<List<ProjectModel>> ViewModelProjects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemBinding<ProjectModel> items = mItems;
        LibraryViewModel viewModel = mViewModel;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        List<ProjectModel> viewModelProjectsGetValue = null;

        // 0x1f covers every flag, and the inner masks pick the branches. 0x1d (projects, items,
        // view model, full refresh) rereads the list, and 0x1a (isEmpty, view model, full refresh)
        // rereads the empty state. Example: after only setItems the flags are 0x4, so the list is
        // rebound and the empty text keeps its visibility.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData<List<ProjectModel>> viewModelProjects = null;
                if (viewModel != null) {
                    // read viewModel.projects
                    viewModelProjects = viewModel.getProjects();
                }
                // Registering slot 0 on each pass moves observation to the current view model's
                // LiveData, so swapping or clearing the view model stops updates from the old one.
                updateLiveDataRegistration(0, viewModelProjects);

                if (viewModelProjects != null) {
                    // read viewModel.projects.getValue()
                    viewModelProjectsGetValue = viewModelProjects.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelIsEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                updateLiveDataRegistration(1, viewModelIsEmpty);

                // read viewModel.isEmpty.getValue()
                boolean viewModelIsEmptyGetValue = safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsEmptyGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.isEmpty.getValue() ? View.VISIBLE : View.GONE
                viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The list and the ItemBinding reach the adapter together, so a change to either one
            // rebinds the list. The trailing nulls leave the remaining adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, items, viewModelProjectsGetValue, null, null, null, null);
        }
    }
}
