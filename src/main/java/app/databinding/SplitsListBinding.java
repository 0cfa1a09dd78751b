/*
 * Binds the splits screen. A RecyclerView's adapter is built from an ItemBinding plus the list in
 * SplitsManager's items LiveData, and a loading text shows while the view model's isLoading is
 * true. Setters and LiveData changes OR bits into dirtyFlags and request a rebind, and
 * executeBindings snapshots and clears them, then touches only the views whose masks match. The
 * bits are 0x1 items, 0x2 isLoading, 0x4 splitsManager, 0x8 splits, 0x10 viewModel and 0x20 full
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.splits.LocalSplit;
import io.github.beltetec.R;
import io.github.beltetec.splits.SplitsActionModeViewModel;
import io.github.beltetec.splitsManager.SplitsManager;

import java.util.List;

public class SplitsListBinding extends SplitsListBindingBase {
    // under-the-hood
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView loadingText;

    // =============== |-----------| =============== //
    // =============== | Lifecycle | =============== //
    // =============== |-----------| =============== //

    public SplitsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root at 0, the recycler at 1 and the loading text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SplitsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData fields: items at id 0 and isLoading at id 1.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingText = (MaterialTextView) bindings[2];
        this.loadingText.setTag(null);
        this.splitsRecycler.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in both masks executeBindings tests, so this alone redoes the adapter and
            // the loading text.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration calls, and returning true has the library
        // request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSplitsManagerItems((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }

    // =============== |--------------| =============== //
    // =============== | Field events | =============== //
    // =============== |--------------| =============== //

    private boolean onChangeSplitsManagerItems(LiveData splitsManagerItems,
                                              int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the items dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData viewModelIsLoading,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // =============== |-----------| =============== //
    // =============== | Variables | =============== //
    // =============== |-----------| =============== //

    @Override
    public void setSplits(me.tatarka.bindingcollectionadapter2.ItemBinding<LocalSplit> splits) {
        this.splitsList = splits;
        synchronized (this) {
            // 0x8 is in the adapter mask 0x2d, so a new ItemBinding rebuilds the adapter with the
            // current items.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(SplitsActionModeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setSplitsManager(SplitsManager splitsManager) {
        this.splitsManager = splitsManager;
        synchronized (this) {
            // A new manager raises 0x4, so the next pass observes its items LiveData in place of
            // the old one.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9: splitsManager, 3: splits, 8: viewModel
        if (9 == variableId) {
            setSplitsManager((SplitsManager) variable);
        } else if (3 == variableId) {
            setSplits((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        } else {
            // Ids outside the three listed return false and change nothing.
            if (8 != variableId) {
                return false;
            }
            setViewModel((SplitsActionModeViewModel) variable);
        }
        return true;
    }

    // =============== |-----------| =============== //
    // =============== |  Methods  | =============== //
    // =============== |-----------| =============== //

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps changes made during the pass for the next one.
            this.dirtyFlags = 0;
        }

        final SplitsManager splitsManager = this.splitsManager;
        final me.tatarka.bindingcollectionadapter2.ItemBinding<LocalSplit> splitsList = this.splitsList;
        final SplitsActionModeViewModel viewModel = this.viewModel;

        int viewModelIsLoadingVisibility = 0;
        List<LocalSplit> splitsManagerItems = null;
        // 0x2d is 0x1|0x4|0x8|0x20. setAdapter needs both the ItemBinding and the list, so a
        // change to either re-reads the items. A null manager or LiveData leaves the list null.
        if ((dirtyFlags & 0x2dL) != 0) {
            // read splitsManager.items
            final LiveData<List<LocalSplit>> splitsManagerItemsLiveData = splitsManager != null ? splitsManager.getItems() : null;
            updateLiveDataRegistration(0, splitsManagerItemsLiveData);

            if (splitsManagerItemsLiveData != null) {
                // read splitsManager.items.getValue()
                splitsManagerItems = splitsManagerItemsLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.isLoading
            final LiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading : null;
            updateLiveDataRegistration(1, viewModelIsLoading);

            // For example, isLoading holding null unboxes to false, so the loading text becomes
            // GONE. Otherwise it stays at 0, View.VISIBLE.
            final boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            if ((dirtyFlags & 0x32L) != 0) {
                if (isLoading) {
                    // 0x80 and 0x40 land only in this local copy and are never tested later.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if (!isLoading) {
                viewModelIsLoadingVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.loadingText.setVisibility(viewModelIsLoadingVisibility);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.splitsRecycler, splitsList, splitsManagerItems, null, null, null, null);
        }
    }
}
