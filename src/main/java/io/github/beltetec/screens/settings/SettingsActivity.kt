/*
 * The content comes from the settings_activity layout through data binding. Only its toolbar is
 * read from the binding, then made the action bar with an up arrow.
 */
package io.github.beltetec.screens.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsAppBarBinding
import app.injection.screens.settings.BaseSettingsActivity
import io.github.beltetec.R

/**
 * Hosts the settings under a toolbar with up navigation.
 */
class SettingsActivity : BaseSettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SettingsAppBarBinding>(this, R.layout.settings_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up finishes this activity instead of navigating, returning to whatever screen started
        // it.
        finish()
        return true
    }
}
