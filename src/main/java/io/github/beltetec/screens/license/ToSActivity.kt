/*
 * Shows the terms of service through showLicenseText, with an anonymous LicenseItem subclass since
 * the class is abstract. Up finishes the activity.
 */
package io.github.beltetec.screens.license

import android.os.Bundle
import app.license.di.BaseToSActivity
import io.github.beltetec.R

class ToSActivity : BaseToSActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLicenseText(object : LicenseItem(R.string.terms_of_service, R.raw.terms_of_service) {})
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
