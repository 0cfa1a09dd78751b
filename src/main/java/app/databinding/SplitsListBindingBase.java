/*
 * Abstract binding for the splits fragment layout. It owns the RecyclerView and three variables,
 * leaves their setters to a subclass, and offers getters plus a static inflate. The getters return
 * the stored fields and trigger no rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.splits.LocalSplit;
import io.github.beltetec.R;
import io.github.beltetec.splits.SplitsActionModeViewModel;
import io.github.beltetec.splitsManager.SplitsManager;

public abstract class SplitsListBindingBase extends ViewDataBinding {
    // views
    public final RecyclerView splitsRecycler;
    public static final int DEFAULT_INDEX = 0;

    // variables
    public me.tatarka.bindingcollectionadapter2.ItemBinding<LocalSplit> splitsList;
    protected SplitsActionModeViewModel viewModel;
    protected SplitsManager splitsManager;

    public SplitsListBindingBase(Object o, View root, int index, RecyclerView splitsRecycler
    ) {
        super(o, root, index);
        this.splitsRecycler = splitsRecycler;
    }

    public abstract void setSplitsManager(SplitsManager splitsManager);

    public abstract void setSplits(me.tatarka.bindingcollectionadapter2.ItemBinding<LocalSplit> splits);
    public abstract void setViewModel(SplitsActionModeViewModel viewModel);

    public SplitsManager getSplitsManager() {
        return splitsManager;
    }

    public me.tatarka.bindingcollectionadapter2.ItemBinding<LocalSplit> getSplits() {
        return splitsList;
    }

    public SplitsActionModeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * DataBindingUtil.inflate infers its return type, so the binding generated for
     * R.layout.splits_fragment must extend this class or the implicit cast fails. attachToRoot
     * behaves as in LayoutInflater.inflate.
     */
    public static SplitsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.splits_fragment, root, attachToRoot);
    }
}
