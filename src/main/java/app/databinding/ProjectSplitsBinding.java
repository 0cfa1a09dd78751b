/*
 * Abstract binding for the project splits list. It holds the RecyclerView and two variables. The
 * first is the item binding that describes how each split row is bound. The second is the view
 * model that supplies the list and the empty state. Subclasses implement the setters, and the
 * getters return the last stored value or null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filemanager.ProjectSplitModel;
import io.github.beltetec.library.projectsplits.ProjectSplitsViewModel;

public abstract class ProjectSplitsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    // views
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    protected me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectSplitModel> splitsList;
    protected ProjectSplitsViewModel viewModel;


    /**
     * The RecyclerView is resolved from the inflated view's binding slots and stays fixed for the
     * lifetime of the binding.
     */
    public ProjectSplitsBinding(Object bindingComponent, View root, int localFieldCount, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSplitsList(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectSplitModel> splitsList);
    public abstract void setViewModel(@Nullable ProjectSplitsViewModel viewModel);

    @Nullable
    public me.tatarka.bindingcollectionadapter2.ItemBinding<ProjectSplitModel> getSplitsList() {
        return splitsList;
    }

    @Nullable
    public ProjectSplitsViewModel getViewModel() {
        return viewModel;
    }
}
