/*
 * A freshly started MainActivity must open on the landing screen: withText waits until each
 * landing string is shown, and the bottom navigation must exist yet stay GONE, as it does until a
 * video has been imported.
 */
package io.github.beltetec

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.github.beltetec.TestSupport.find
import io.github.beltetec.TestSupport.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnTheLandingScreenWithItsCard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        root.withText(activity.getString(R.string.choose_video))
        root.withText(activity.getString(R.string.idle_hint))
        val bottomNavigation = root.find { it is BottomNavigationView }!!
        assertEquals(View.GONE, bottomNavigation.visibility)
    }
}
