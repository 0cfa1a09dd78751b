/*
 * Declares the abstract base for a toolbar list layout. Its public getters return the variable
 * fields directly, and its setters are abstract and left for a concrete binding to implement.
 */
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
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Base for the license list layout with a toolbar. It holds the RecyclerView, the toolbar, and the
 * mLicenses and mAdapterState variables that a subclass feeds to the list.
 */
public abstract class ListToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    // variables
    public ItemBinding<LicenseItem> mLicenses;
    public LicenseListViewModel mAdapterState;

    /**
     * A concrete binding supplies the body. The getter below returns only whatever mLicenses
     * holds, which is null until set.
     */
    public abstract void setLicenses(@Nullable ItemBinding<LicenseItem> Licenses);
    public abstract void setAdapterState(@Nullable LicenseListViewModel AdapterState);

    /**
     * Returns the field as stored, so the result is null before any value is set.
     */
    @Nullable
    public ItemBinding<LicenseItem> getLicenses() {
        return mLicenses;
    }

    @Nullable
    public LicenseListViewModel getAdapterState() {
        return mAdapterState;
    }

    /**
     * The app bar layout is passed in but not kept; only the RecyclerView and toolbar become
     * fields.
     */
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
