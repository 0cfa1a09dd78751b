/*
 * Declares the shared part of the local-splits list binding: the RecyclerView, the ItemBinding for
 * LocalSplit rows and the LocalSplitsViewModel. A subclass implements both setters, and each
 * getter returns whatever was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.beltetec.library.localsplits.LocalSplitsViewModel;

public abstract class LocalSplitsBaseBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    /**
     * Set through setItems. LocalSplitsBinding passes it, together with the view model's current
     * list, to the RecyclerView adapter.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<app.splits.LocalSplit> mItems;
    public LocalSplitsViewModel mViewModel;

    public LocalSplitsBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static final int NO_ID = 0;
    public abstract void setItems(me.tatarka.bindingcollectionadapter2.ItemBinding<app.splits.LocalSplit> Items);
    public abstract void setViewModel(LocalSplitsViewModel model);

    public me.tatarka.bindingcollectionadapter2.ItemBinding<app.splits.LocalSplit> getItems() {
        return mItems;
    }

    public LocalSplitsViewModel getViewModel() {
        return mViewModel;
    }
}
