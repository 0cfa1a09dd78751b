/*
 * BaseLicenseActivity.onCreate casts its component to this type and passes itself to inject.
 */
package app.license.di;

import io.github.beltetec.screens.license.LicenseActivity;

public interface LicenseActivityInjector {

    void inject(LicenseActivity activity);
}
