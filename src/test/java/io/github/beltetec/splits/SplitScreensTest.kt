/*
 * Robolectric tests that drive MainActivity through its bottom navigation and split screens, press
 * Split, and check the parts SplitsManager makes by their duration, folder and count. They also
 * cover the results list, opening the player, deleting a part, and the done panel's actions. Each
 * test starts from TestSupport.startWithVideo, whose video the first test shows to be about 65 s,
 * split into 30, 30 and 5. The private extension helpers poll with waitUntil because navigation
 * and splitting finish asynchronously. Call partSeconds before reading items, since it waits for
 * SPLITTING_DONE and asserts that every part succeeded.
 */
package io.github.beltetec.splits

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.customsplit.di.CustomSplitViewModel
import app.glide.request.GlideRequestManager
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import io.github.beltetec.MainActivity
import io.github.beltetec.R
import io.github.beltetec.TestSupport
import io.github.beltetec.TestSupport.find
import io.github.beltetec.TestSupport.waitUntil
import io.github.beltetec.TestSupport.withText
import io.github.beltetec.ffmpeg.FFMpegUtil
import io.github.beltetec.player.PlayerActivity
import io.github.beltetec.splitsManager.SplitsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class SplitScreensTest {
    /**
     * Selects the bottom-navigation item whose id is the destination id, then polls until the nav
     * controller has arrived, so callers can look up that screen's views straight away.
     */
    private fun MainActivity.open(destination: Int) {
        (window.decorView.find { it is BottomNavigationView } as BottomNavigationView).selectedItemId = destination
        waitUntil { findNavController(R.id.navHostFragment).currentDestination!!.id == destination }
    }

    private fun MainActivity.slider(): Slider {
        var slider: Slider? = null
        // The lambda assigns the captured var so that the view found by the last successful poll
        // is returned, since the shown Slider may not exist on the first pass.
        waitUntil { slider = window.decorView.find { it is Slider && it.isShown } as Slider?; slider != null }
        return slider!!
    }

    private fun MainActivity.clickSplit() = window.decorView.withText(getString(R.string.split)).performClick()

    /** Waits for the split to end and returns the durations of its parts in seconds, rounded. */
    private fun MainActivity.partSeconds(): List<Long> {
        waitUntil { splitsManager.state.value == SplitsManager.State.SPLITTING_DONE }
        val items = splitsManager.items.value!!
        items.forEach { assertEquals(FFMpegUtil.Status.SUCCESS, it.state.value!!.status) }
        // Adding 500 before the integer division rounds to the nearest second: 29,600 ms gives
        // 30,100 / 1000 = 30, while 29,400 ms gives 29.
        return items.map { (TestSupport.durationMs(it.sourceFile) + 500) / 1000 }
    }

    private fun MainActivity.rows(): RecyclerView {
        // The list screen is reached asynchronously after splitting, and the RecyclerView then
        // needs one bound child per item before rows can be clicked by index.
        waitUntil { findNavController(R.id.navHostFragment).currentDestination!!.id == R.id.splitsFragment }
        val list = window.decorView.find { it is RecyclerView && it.isShown } as RecyclerView
        waitUntil { list.childCount == splitsManager.items.value!!.size }
        return list
    }

    @Test
    fun thirtySecondSplitMakesPartsOfThirtySecondsIntoItsFolder() {
        val activity = TestSupport.startWithVideo()
        activity.clickSplit()
        // A 65 s video in 30 s pieces gives two full parts and a 5 s remainder.
        assertEquals(listOf(30L, 30L, 5L), activity.partSeconds())
        assertTrue(activity.splitsManager.items.value!!.all { it.sourceFile.parentFile!!.path.endsWith("library/in/thirty_sec") })
        assertEquals(3, activity.rows().childCount)
        // Checks that Glide.with returns the app's GlideRequestManager type.
        assertTrue(Glide.with(activity) is GlideRequestManager)
    }

    @Test
    fun customSplitCutsPartsOfTheChosenLength() {
        val activity = TestSupport.startWithVideo()
        activity.open(R.id.customSplitFragment)
        val slider = activity.slider()
        assertEquals(19f, slider.value) // 30 % of 65 s
        slider.value = 20f
        activity.clickSplit()
        // Parts of 20 s from 65 s give 20, 20 and 20, with 5 left over.
        assertEquals(listOf(20L, 20L, 20L, 5L), activity.partSeconds())
    }

    @Test
    fun customSplitUnderOneSecondSplitsNothingAndANewSplitReplacesItsFolder() {
        val activity = TestSupport.startWithVideo()
        activity.open(R.id.customSplitFragment)
        // The custom split fragment is the primary navigation fragment inside the nav host, which
        // is itself primary in the activity, so its view model is reached through two fragment
        // managers.
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        // Setting startTs directly to half a second bypasses the slider; the split must then not
        // start, so the state stays READY_TO_SPLIT and the screen does not change.
        ViewModelProvider(fragment).get(CustomSplitViewModel::class.java).startTs.value = 0.5f
        activity.clickSplit()
        assertEquals(SplitsManager.State.READY_TO_SPLIT, activity.splitsManager.state.value)
        assertEquals(R.id.customSplitFragment, activity.findNavController(R.id.navHostFragment).currentDestination!!.id)

        activity.slider().value = 20f
        activity.clickSplit()
        activity.partSeconds()
        activity.onBackPressed()
        activity.window.decorView.withText(activity.getString(R.string.split_again)).performClick()
        activity.slider().value = 30f
        activity.clickSplit()
        assertEquals(listOf(30L, 30L, 5L), activity.partSeconds())
        // The folder holds exactly the three files of the 30 s run, so the four files of the
        // earlier 20 s run were removed when it was replaced.
        assertEquals(3, activity.splitsManager.items.value!![0].sourceFile.parentFile!!.list()!!.size)
    }

    @Test
    fun oneSplitKeepsTheChosenRange() {
        val activity = TestSupport.startWithVideo()
        activity.open(R.id.oneSplitFragment)
        val slider = activity.window.decorView.find { it is RangeSlider && it.isShown } as RangeSlider
        slider.values = listOf(10f, 25f)
        waitUntil { true }
        activity.clickSplit()
        // The range 10 to 25 s yields a single 15 s part, stored under a one_split folder.
        assertEquals(listOf(15L), activity.partSeconds())
        assertTrue(activity.splitsManager.items.value!![0].sourceFile.path.contains("/one_split/"))
    }

    @Test
    fun progressListOpensAFinishedPartAndDeletesTheSelectedOne() {
        val activity = TestSupport.startWithVideo()
        activity.clickSplit()
        activity.partSeconds()
        val rows = activity.rows()
        val first = activity.splitsManager.items.value!![0]

        rows.getChildAt(0).performClick()
        // Robolectric records the started intent rather than launching it, so the test reads the
        // PlayerActivity component and the part's filePath extra from it.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(first.filePath, player.getStringExtra("filePath"))

        // performLongClick returns true only when the row handles the long click; the Delete
        // option then removes the part's file and its item, leaving 2 of the 3.
        assertTrue(rows.getChildAt(0).performLongClick())
        activity.window.decorView.withText(activity.getString(R.string.delete)).performClick()
        waitUntil { rows.childCount == 2 }
        assertFalse(first.sourceFile.exists())
        assertEquals(2, activity.splitsManager.items.value!!.size)
    }

    @Test
    fun donePanelSplitsAgainOrGoesBackForANewVideo() {
        val activity = TestSupport.startWithVideo()
        activity.clickSplit()
        activity.partSeconds()
        activity.rows()
        activity.onBackPressed()
        activity.window.decorView.withText(activity.getString(R.string.split_again)).performClick()
        // Splitting again resets the manager to READY_TO_SPLIT with an empty item list.
        assertEquals(SplitsManager.State.READY_TO_SPLIT, activity.splitsManager.state.value)
        assertTrue(activity.splitsManager.items.value!!.isEmpty())

        activity.clickSplit()
        activity.partSeconds()
        activity.onBackPressed()
        waitUntil { true }
        activity.window.decorView.withText(activity.getString(R.string.new_video)).performClick()
        // New video returns to the landing screen, with the manager back to IDLE and the
        // choose-video control showing.
        waitUntil { activity.findNavController(R.id.navHostFragment).currentDestination!!.id == R.id.landingFragment }
        assertEquals(SplitsManager.State.IDLE, activity.splitsManager.state.value)
        assertEquals(View.VISIBLE, activity.window.decorView.withText(activity.getString(R.string.choose_video)).visibility)
    }
}
