/*
 * Answers isReencode from the default shared preferences of the context passed in.
 */
package app.injection.screens.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Reads the settings from the preferences the settings screen writes.
 */
public final class AppSettingsImpl implements AppSettings {
    public static final String KEY_REENCODE = "reencode";

    private final SharedPreferences preferences;

    public AppSettingsImpl(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public boolean isReencode() {
        // Read on every call, so a changed setting is seen at once; a missing key counts as true,
        // so re-encoding is on until turned off.
        return preferences.getBoolean(KEY_REENCODE, true);
    }
}
