package app.injection.screens.settings;

import io.github.beltetec.screens.settings.SettingsFragment;

/**
 * Injection entry point for SettingsFragment; it receives the settings and the file manager.
 */
public interface SettingsFragmentComponent {
    void injectSettingsFragment(SettingsFragment fragment);
}
