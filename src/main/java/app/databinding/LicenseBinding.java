/*
 * Fills a license screen's text view with the full contents of a raw text resource named by the
 * bound LicenseItem. setLicense stores the item and flags it dirty. executeBindings reads the
 * item's raw resource id, streams that resource as UTF-8 into a string and sets it on the text
 * view, falling back to the generic error string if any step throws. No observable fields are
 * registered, so only setLicense or invalidateAll cause a refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import io.github.beltetec.R;
import io.github.beltetec.screens.license.LicenseItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public class LicenseBinding extends LicenseToolbarBinding {

    /**
     * Maps views that have ids but no binding expressions to their slots in the bindings array.
     * The app bar layout goes to index 2 and the top app bar to index 3, which the constructor
     * passes on as the toolbar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
    }
    /**
     * Bits: 0x1 means the license changed and 0x2 means full refresh. executeBindings tests both
     * together with mask 0x3.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    public LicenseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LicenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange always returning false. Index 1 of the
        // bindings array is the text view that receives the license text.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (MaterialToolbar) bindings[3]
            , (MaterialTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setLicense((LicenseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLicense(@Nullable LicenseItem License) {
        this.licenseItem = License;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LicenseItem license = licenseItem;
        int licenseRawTextResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no license the id stays 0. openRawResource then throws, and the catch below
                // shows the generic error instead.
                if (license != null) {
                    // read license.rawTextResId
                    licenseRawTextResId = license.getRawTextResId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextView titleView = this.titleView;
            String licenseFromRawResources;
            // show the raw resource text, or the generic error message if it cannot be read
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(titleView.getResources().openRawResource(licenseRawTextResId), StandardCharsets.UTF_8),
                    8192)) {
                StringWriter writer = new StringWriter();
                // Reads in chunks of 8192 chars until read returns -1. Writing only the first read
                // chars keeps a partly filled last chunk from adding stale buffer contents.
                char[] buffer = new char[8192];
                while (true) {
                    int read = reader.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    writer.write(buffer, 0, read);
                }
                licenseFromRawResources = writer.toString();
            } catch (Exception e) {
                licenseFromRawResources = titleView.getContext().getString(R.string.generic_error);
            }
            titleView.setText(licenseFromRawResources);
        }
    }
}
