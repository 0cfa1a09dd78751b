package app.injection;

import app.license.di.LicenseActivityInjector;
import app.license.di.LicenseListActivityInjector;
import app.license.di.PrivacyPolicyActivityInjector;
import app.license.di.ToSActivityInjector;
import app.injection.screens.settings.SettingsActivityInjector;

import core.generated.GeneratedInjector;

/**
 * A single activity component serves the main, license, terms, privacy and settings activities by
 * implementing every one of their injector interfaces.
 */
public abstract class ActivityInjectorBase
        implements g.a.a.c.b.a,
        g.a.a.c.c.e_2.a,
        GeneratedInjector,
        MainActivityInjector,
        LicenseActivityInjector,
        LicenseListActivityInjector,
        PrivacyPolicyActivityInjector,
        ToSActivityInjector,
        SettingsActivityInjector {
}
