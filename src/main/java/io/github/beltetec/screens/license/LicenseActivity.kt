package io.github.beltetec.screens.license

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.LicenseToolbarBinding
import app.license.di.BaseLicenseActivity
import io.github.beltetec.R

/**
 * Shows the text of the license item it is started with under "KEY_ITEM".
 */
class LicenseActivity : BaseLicenseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLicenseText(intent.getSerializableExtra("KEY_ITEM") as LicenseItem)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

/**
 * Shows the item's name and text under a toolbar with up navigation.
 */
fun AppCompatActivity.showLicenseText(item: LicenseItem) {
    val binding = DataBindingUtil.setContentView<LicenseToolbarBinding>(this, R.layout.license_activity)
    binding.setLicense(item)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setTitle(item.nameResId)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}
