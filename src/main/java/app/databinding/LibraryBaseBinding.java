/*
 * Abstract binding base for a screen built around one RecyclerView, holding an ItemBinding for
 * ProjectModel rows and a LibraryViewModel. Subclasses implement the two setters, and the getters
 * return the fields as last stored, which are null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.beltetec.library.project.LibraryViewModel;

import app.filemanager.ProjectModel;

public abstract class LibraryBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectModel> mItems;

    public LibraryViewModel mViewModel;

    /**
     * Final and assigned once, from the view the subclass passes to the constructor.
     */
    public final RecyclerView mRecyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public LibraryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = recyclerView;
    }

    public abstract void setItems(me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectModel> Items);

    public abstract void setViewModel(LibraryViewModel ViewModel);

    public me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectModel> getItems() {
        return mItems;
    }

    public LibraryViewModel getViewModel() {
        return mViewModel;
    }
}
