package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.beltetec.library.project.LibraryViewModel;

import app.filemanager.ProjectModel;

/**
 * Base for the library list. The subclass keeps mItems and mViewModel, set through the abstract
 * setters, and mRecyclerView is the list.
 */
public abstract class LibraryBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public l.a.a.d_2<ProjectModel> mItems;

    public LibraryViewModel mViewModel;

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

    public abstract void setItems(l.a.a.d_2<ProjectModel> Items);

    public abstract void setViewModel(LibraryViewModel ViewModel);
}
