package io.github.beltetec.screens.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.filemanager.SplitFileManager
import app.injection.screens.settings.AppSettings
import app.injection.screens.settings.AppSettingsImpl
import io.github.beltetec.R
import javax.inject.Inject

/**
 * The settings, a row that empties the library and the temp folder, and the rows that open the
 * licenses, the privacy policy and the terms.
 */
class SettingsFragment : Hilt_SettingsFragment() {
    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var splitFileManager: SplitFileManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        findPreference<SwitchPreferenceCompat>(AppSettingsImpl.KEY_REENCODE)?.isChecked = appSettings.isReencode
        findPreference<Preference>("clear_cache")?.setOnPreferenceClickListener {
            splitFileManager.clearCache()
            splitFileManager.clearTemp()
            true
        }
    }
}
