package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.license.di.LicenseListViewModel;
import io.github.beltetec.screens.license.LicenseItem;
import l.a.a.d_2;

/**
 * Base for the license list layout with a toolbar. It holds the RecyclerView, the toolbar, and the
 * licenses and adapterState variables that a subclass feeds to the list.
 */
public abstract class ListToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    // variables
    public d_2<LicenseItem> licenses;
    public LicenseListViewModel adapterState;

    public abstract void setLicenses(@Nullable d_2<LicenseItem> Licenses);
    public abstract void setAdapterState(@Nullable LicenseListViewModel AdapterState);

    public ListToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , RecyclerView recyclerView
        , MaterialToolbar toolbar
    ) {
        super( bindingComponent, root, localFieldCount
        );
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
