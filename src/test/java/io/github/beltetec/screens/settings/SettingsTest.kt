/*
 * Starts from an imported video and opens the settings from the toolbar menu. It then checks two
 * of their rows: clearing the library folder, and the re-encode preference, whose effect shows in
 * the codec FFmpeg writes when splitting.
 */
package io.github.beltetec.screens.settings

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import app.injection.ffmpeg.ResultWrapper
import app.injection.screens.settings.AppSettingsImpl
import io.github.beltetec.R
import io.github.beltetec.TestSupport
import io.github.beltetec.TestSupport.rowWithText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun clearsTheLibraryAndChoosesBetweenReencodingAndCopying() {
        // Opened from a split screen, the settings leave it the current screen.
        val main = TestSupport.startWithVideo()
        val navController = main.findNavController(R.id.navHostFragment)
        assertEquals(R.id.thirtySecSplitFragment, navController.currentDestination!!.id)
        main.findViewById<Toolbar>(R.id.topAppBar).menu.performIdentifierAction(R.id.settingsActivity, 0)
        assertEquals(R.id.thirtySecSplitFragment, navController.currentDestination!!.id)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val screen = settings.window.decorView

        val library = File(settings.filesDir, "library")
        File(library, "alpha/custom/alpha_custom_1.mp4").apply { parentFile!!.mkdirs(); writeText("part") }
        screen.rowWithText(settings.getString(R.string.clear_cache)).performClick()
        // list() is non-null only while the folder exists, so the folder stays and only its
        // contents are removed.
        assertEquals(0, library.list()!!.size)

        // An MPEG-2 video stays MPEG-2 when its streams are copied, and becomes the MP4 default when re-encoded.
        val input = TestSupport.makeVideo(File(settings.cacheDir, "in.mp4"), 3, "-c:v", "mpeg2video")
        val output = File(settings.cacheDir, "out.mp4")
        // The wrapper is built once, yet its output follows the preference change, so the setting
        // is read on each split.
        val ffmpeg = ResultWrapper(AppSettingsImpl(settings))
        fun codecAfterSplit(): String {
            // Cuts the first second, 0 to 1 000 ms, of the 3-second input to the same output path
            // each time.
            ffmpeg.splitVideo(input.path, output.path, 0, 1_000, MutableLiveData())
            return TestSupport.videoCodec(output)
        }
        // By default the split re-encodes; tapping the row switches it to copying the streams.
        assertEquals("mpeg4", codecAfterSplit())
        screen.rowWithText(settings.getString(R.string.pref_reencode_title)).performClick()
        assertEquals("mpeg2video", codecAfterSplit())
    }
}
