/*
 * Shows the privacy policy through showLicenseText, using an anonymous subclass because
 * LicenseItem is abstract. Up simply finishes the activity.
 */
package io.github.beltetec.screens.license

import android.os.Bundle
import app.license.di.BasePrivacyPolicyActivity
import io.github.beltetec.R

class PrivacyPolicyActivity : BasePrivacyPolicyActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLicenseText(object : LicenseItem(R.string.privacy_policy, R.raw.privacy_policy) {})
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
