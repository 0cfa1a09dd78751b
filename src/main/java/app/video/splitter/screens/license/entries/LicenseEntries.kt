/*
 * Eight LicenseItem singletons, each given a string resource id and a raw resource id from the
 * app's R class.
 */
package app.video.splitter.screens.license.entries

import io.github.beltetec.R
import io.github.beltetec.screens.license.LicenseItem

// The libraries the app ships, each with its licence notice.

object LicenseEntryA : LicenseItem(R.string.license_androidx, R.raw.license_androidx)

/**
 * Being Kotlin objects, each entry is created once, on first access, and the same instance is
 * shared wherever it is used.
 */
object LicenseEntryB : LicenseItem(R.string.license_material, R.raw.license_material)

object LicenseEntryC : LicenseItem(R.string.license_exoplayer, R.raw.license_exoplayer)

object LicenseEntryD : LicenseItem(R.string.license_glide, R.raw.license_glide)

object LicenseEntryE : LicenseItem(R.string.license_dagger, R.raw.license_dagger)

object LicenseEntryF : LicenseItem(R.string.license_bindingcollectionadapter, R.raw.license_bindingcollectionadapter)

object LicenseEntryG : LicenseItem(R.string.license_kotlin, R.raw.license_kotlin)

object LicenseEntryH : LicenseItem(R.string.license_ffmpeg, R.raw.license_ffmpeg)
