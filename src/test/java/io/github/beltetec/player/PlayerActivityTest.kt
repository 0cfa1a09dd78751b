/*
 * Starts PlayerActivity on the shared 65-second test video. The tests check playback, the
 * stop-and-restart cycle, the landscape system UI flags, and the failure when the filePath extra
 * is missing.
 */
package io.github.beltetec.player

import android.content.Intent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.PlayerView
import io.github.beltetec.R
import io.github.beltetec.TestSupport
import io.github.beltetec.TestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private fun intent() = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)

    @Test
    fun playsTheFileAndResumesWhereItStopped() {
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent().putExtra("filePath", TestSupport.video.path)).setup()
        val activity = controller.get()
        val player = activity.player!!
        // The duration stays TIME_UNSET until the player has prepared the file; it must then be
        // within one second of 65 s, and the failure message shows the measured value.
        waitUntil { player.duration != C.TIME_UNSET }
        assertTrue(player.duration.toString(), abs(player.duration - 65_000) <= 1_000)

        player.seekTo(12_000)
        // Stopping releases the player, so the field is null; starting again builds a new player
        // that resumes at the saved 12 000 ms.
        controller.pause().stop()
        assertNull(activity.player)
        controller.start()
        assertEquals(12_000L, activity.player!!.currentPosition)
    }

    @Test
    @Config(qualifiers = "land")
    fun goesImmersiveInLandscape() {
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent().putExtra("filePath", TestSupport.video.path)).setup().get()
        assertEquals(4871, activity.findViewById<PlayerView>(R.id.playerView).systemUiVisibility)
    }

    @Test
    fun withoutAFilePathItFailsWithTheMessageOfItsArguments() {
        val failure = runCatching { Robolectric.buildActivity(PlayerActivity::class.java, intent().putExtra("other", 1)).setup() }.exceptionOrNull()
        // The exception may arrive wrapped, so the cause chain, starting at the failure itself, is
        // walked to the first IllegalArgumentException; first() throws if there is none.
        val cause = generateSequence(failure) { it.cause }.first { it is IllegalArgumentException }
        assertEquals("Required argument \"filePath\" is missing and does not have an android:defaultValue", cause.message)
    }
}
