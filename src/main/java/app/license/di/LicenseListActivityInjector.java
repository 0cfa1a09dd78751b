/*
 * BaseLicenseListActivity.onCreate casts its component to this type and passes itself to inject.
 */
package app.license.di;

import io.github.beltetec.screens.license.LicenseListActivity;

public interface LicenseListActivityInjector {

    void inject(LicenseListActivity activity);
}
