package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.LocalSplit;
import io.github.beltetec.splits.SplitsActionModeViewModel;
import io.github.beltetec.splitsManager.SplitsManager;

/**
 * Base for the splits list layout. Subclasses keep the recycler bound and must schedule a rebind
 * from each setter.
 */
public abstract class SplitsListBindingBase extends ViewDataBinding {
    // views
    public final RecyclerView splitsRecycler;
    public static final int DEFAULT_INDEX = 0;

    // variables
    public l.a.a.d_2<LocalSplit> splitsList;
    public SplitsActionModeViewModel viewModel;
    public SplitsManager splitsManager;

    public SplitsListBindingBase(Object o, View root, int index, RecyclerView splitsRecycler
    ) {
        super(o, root, index);
        this.splitsRecycler = splitsRecycler;
    }

    /**
     * Setters are abstract so that each binding can raise its own dirty bit and property id.
     */
    public abstract void setSplitsManager(SplitsManager splitsManager);

    public abstract void setSplits(l.a.a.d_2<LocalSplit> splits);
    public abstract void setViewModel(SplitsActionModeViewModel viewModel);
}
