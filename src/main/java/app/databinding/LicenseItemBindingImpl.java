/*
 * Binds one license row. It shows the item's name string resource in the text view and sends taps
 * on the whole row to the bound handler, together with the bound item. Setting either variable
 * records a dirty bit and schedules a rebind. executeBindings then takes and clears the bits and
 * updates only the views those bits affect. The row click listener is built once in the
 * constructor and attached on the first full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.license.di.LicenseItemClickListener;
import app.ui.listeners.PositionClickListener;
import com.google.android.material.textview.MaterialTextView;

import io.github.beltetec.screens.license.LicenseItem;

public class LicenseItemBindingImpl extends LicenseItemBinding implements PositionClickListener.ClickCallback {

    /**
     * Bit 0x1 marks a handler change, 0x2 an item change and 0x4 a full invalidation. The starting
     * value -1 sets every bit, so the binding counts as pending before its first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener androidViewViewOnClickListener;

    public LicenseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root layout and slot 1 is the license text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LicenseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.licenseText.setTag(null);
        setRootTag(root);
        // listeners
        androidViewViewOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces all pending bits with 0x4. That value still matches both
                // masks that executeBindings checks, so the next pass redraws everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            this.licenseHandler = (LicenseItemClickListener) variable;
            synchronized(this) {
                // Bit 0x1 is in neither mask that executeBindings checks, so a new handler redraws
                // nothing. onItemClick reads the field at each tap instead.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.licenseItem = (LicenseItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            // Any id other than 10 or 2 returns false, which tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count is 0. So there is never a change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int licenseItemNameResId = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock. A setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LicenseItem licenseItem = this.licenseItem;

        // Mask 0x6 means an item change or a full invalidation. Example: setVariable(2, item)
        // leaves only 0x2, so the text is reset but the click listener is not reattached. When the
        // item is null, the resource id stays 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (licenseItem != null) {
                // read licenseItem.nameResId
                licenseItemNameResId = licenseItem.getNameResId();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.licenseText.setText(licenseItemNameResId);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
            // licenseHandler != null
            boolean licenseHandlerJavaLangObjectNull = false;
            // licenseHandler
            LicenseItemClickListener licenseHandler = this.licenseHandler;
            // licenseItem
            LicenseItem licenseItem = this.licenseItem;


            // The position argument is ignored. The handler receives the current item, which may
            // be null. When no handler is set, a tap does nothing.
            licenseHandlerJavaLangObjectNull = (licenseHandler) != (null);
        if (licenseHandlerJavaLangObjectNull) {




            licenseHandler.onItemClick(licenseItem);
        }
    }
}
