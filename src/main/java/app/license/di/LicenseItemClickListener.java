/*
 * Declares one callback, onItemClick, taking a non-null LicenseItem.
 */
package app.license.di;

import androidx.annotation.NonNull;

import io.github.beltetec.screens.license.LicenseItem;

public interface LicenseItemClickListener {

    void onItemClick(@NonNull LicenseItem item);
}
