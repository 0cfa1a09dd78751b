/*
 * Base type for a single license row. It holds the row's text view and two public variables: the
 * license item being shown and the click handler. The subclass reads the item when binding text
 * and reads the handler when dispatching a tap.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.license.di.LicenseItemClickListener;
import com.google.android.material.textview.MaterialTextView;

import io.github.beltetec.screens.license.LicenseItem;

public abstract class LicenseItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialTextView licenseText;

    // variables
    public LicenseItem licenseItem;
    public LicenseItemClickListener licenseHandler;


    public LicenseItemBinding(Object bindingComponent, View root, int localFieldCount, @NonNull MaterialTextView licenseText) {
        super(bindingComponent, root, localFieldCount);
        this.licenseText = licenseText;
    }
}
