/*
 * Abstract binding for the settings screen with an app bar. Its constructor receives the app bar
 * layout, the settings fragment container and the toolbar, and keeps only the toolbar as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class SettingsAppBarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialToolbar toolbar;


    public SettingsAppBarBinding(Object bindingComponent, View root, int localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView settingsFragment, @NonNull MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}
