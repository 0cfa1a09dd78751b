/*
 * Binding for the settings app bar layout. It binds no expressions: it finds its views by id,
 * accepts one view model variable without using it, and its executeBindings only clears the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.license.di.LicenseListViewModel;
import io.github.beltetec.R;

public class SettingsAppBarBindingImpl extends SettingsAppBarBinding {

    /**
     * Maps view ids to binding slots so that mapBindings can find views by id. topAppBar goes to
     * slot 2, which the constructor passes on as the toolbar.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.settingsFragment, 3);
    }

    /**
     * Only bit 0x2 is used, for a full invalidation. The value -1 marks the binding pending until
     * its first pass.
     */
    public long dirtyFlags = -1L;

    // Android components
    @NonNull
    public final ConstraintLayout rootLayout;

    public SettingsAppBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SettingsAppBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, view, 0,
              (AppBarLayout) bindings[1],
              (FragmentContainerView) bindings[3],
              (MaterialToolbar) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit only makes hasPendingBindings report true until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 still reports true, so setting it succeeds. Every other id returns false.
        if (4 == variableId) {
            // the layout does not bind this variable; only its type is checked
            LicenseListViewModel viewModel = (LicenseListViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
