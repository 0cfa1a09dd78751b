package app.injection.screens.settings;

import io.github.beltetec.screens.settings.SettingsActivity;

/**
 * The activity component implements this so the settings screen's base can inject it.
 */
public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
