package io.github.beltetec.screens.license

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * A text the app shows under a toolbar: its name and its raw resource.
 */
abstract class LicenseItem(@StringRes val nameResId: Int, @RawRes val rawTextResId: Int) : Serializable
