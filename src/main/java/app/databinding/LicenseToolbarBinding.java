/*
 * Declares the abstract binding base for a license layout with an app bar. It keeps the toolbar
 * and text view that a subclass binds into, plus the licenseItem variable that the subclass's
 * setLicense stores.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import io.github.beltetec.screens.license.LicenseItem;

public abstract class LicenseToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView titleView;
    // variables
    public LicenseItem licenseItem;

    public abstract void setLicense(@Nullable LicenseItem License);

    /**
     * Of the three views passed in, only toolbar and titleView are stored as fields.
     */
    public LicenseToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , MaterialToolbar toolbar
        , MaterialTextView titleView
    ) {
        super( bindingComponent, root, localFieldCount
        );
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
