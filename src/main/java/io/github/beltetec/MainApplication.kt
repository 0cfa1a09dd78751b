/*
 * Application class whose only member is an @Inject field for AppSettings.
 */
package io.github.beltetec

import app.injection.BaseApplication
import app.injection.screens.settings.AppSettings
import javax.inject.Inject

class MainApplication : BaseApplication() {
    @Inject
    lateinit var appSettings: AppSettings
}
