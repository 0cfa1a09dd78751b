/*
 * Collects every interface an activity component must implement, so that ActivityImpl in
 * AppComponent can serve as Hilt's ActivityComponent. Through these interfaces it also supplies
 * the default view-model factories and fragment component builders, and injects the main, license,
 * license list, privacy policy, terms and settings activities.
 */
package app.injection;

import app.license.di.LicenseActivityInjector;
import app.license.di.LicenseListActivityInjector;
import app.license.di.PrivacyPolicyActivityInjector;
import app.license.di.ToSActivityInjector;
import app.injection.screens.settings.SettingsActivityInjector;

import core.generated.GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ActivityInjectorBase
        implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedInjector,
        MainActivityInjector,
        LicenseActivityInjector,
        LicenseListActivityInjector,
        PrivacyPolicyActivityInjector,
        ToSActivityInjector,
        SettingsActivityInjector {
}
