/*
 * Opens the licence, privacy and terms screens from their settings rows. Each screen must show its
 * raw text resource in full, or the generic error when the text can't be read.
 */
package io.github.beltetec.screens.license

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import io.github.beltetec.R
import io.github.beltetec.TestSupport.find
import io.github.beltetec.TestSupport.rowWithText
import io.github.beltetec.TestSupport.waitUntil
import io.github.beltetec.TestSupport.withText
import io.github.beltetec.screens.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LicenseScreensTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own
     * SettingsActivity.
     */
    private val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /** Taps the settings row and starts the screen it opens. */
    private inline fun <reified T : Activity> open(row: Int): T {
        // The started intent must target T exactly; building T from that same intent keeps any
        // extras the row put on it.
        settings.window.decorView.rowWithText(settings.getString(row)).performClick()
        val intent: Intent = shadowOf(settings).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun Activity.showsTextOf(raw: Int) {
        // Waits for a shown view whose text equals the whole raw resource, so a truncated or
        // altered text fails.
        window.decorView.withText(resources.openRawResource(raw).reader().readText())
    }

    @Test
    fun listsTheEightLicensesAndShowsTheTappedOne() {
        val list = open<LicenseListActivity>(R.string.licenses)
        val rows = list.window.decorView.find { it is RecyclerView } as RecyclerView
        // Counts adapter items, not laid-out rows, so all eight licences count even if some are
        // off screen.
        waitUntil { rows.adapter?.itemCount == 8 }
        list.window.decorView.rowWithText(list.getString(R.string.license_exoplayer)).performClick()
        val intent = shadowOf(list).nextStartedActivity
        Robolectric.buildActivity(LicenseActivity::class.java, intent).setup().get().showsTextOf(R.raw.license_exoplayer)
    }

    @Test
    fun textThatCantBeReadShowsTheGenericError() {
        // An anonymous subclass with 0 as its second argument, so its text can't be read and the
        // screen falls back to generic_error.
        val unreadable = object : LicenseItem(R.string.license_glide, 0) {}
        val intent = Intent(settings, LicenseActivity::class.java).putExtra("KEY_ITEM", unreadable)
        Robolectric.buildActivity(LicenseActivity::class.java, intent).setup().get()
            .window.decorView.withText(settings.getString(R.string.generic_error))
    }

    @Test
    fun showsThePrivacyPolicyAndTheTerms() {
        open<PrivacyPolicyActivity>(R.string.privacy_policy).showsTextOf(R.raw.privacy_policy)
        open<ToSActivity>(R.string.terms_of_service).showsTextOf(R.raw.terms_of_service)
    }
}
