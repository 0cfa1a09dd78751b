/*
 * BasePrivacyPolicyActivity.onCreate casts its component to this type and passes itself to inject.
 */
package app.license.di;

import io.github.beltetec.screens.license.PrivacyPolicyActivity;

public interface PrivacyPolicyActivityInjector {

    void inject(PrivacyPolicyActivity activity);
}
