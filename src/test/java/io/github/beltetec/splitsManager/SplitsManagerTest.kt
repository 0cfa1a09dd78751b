/*
 * Robolectric tests of SplitsManager failure paths. A part that FFmpeg cannot produce ends FAILED,
 * and the split still reaches SPLITTING_DONE. Cancelling mid-split fails the running part, leaves
 * later parts queued and unwritten, and returns the manager to IDLE.
 */
package io.github.beltetec.splitsManager

import android.net.Uri
import io.github.beltetec.MainActivity
import io.github.beltetec.TestSupport
import io.github.beltetec.TestSupport.waitUntil
import io.github.beltetec.ffmpeg.FFMpegUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplitsManagerTest {
    @Test
    fun aPartFFmpegCantWriteEndsFailedAndTheSplitStillEnds() {
        val manager = TestSupport.startWithVideo().splitsManager
        // Deleting the imported source file makes FFmpeg fail on the 0 to 5,000 ms part.
        manager.fileMeta.value!!.sourceFile.delete()
        manager.doOneSplit(0, 5_000)
        waitUntil { manager.state.value == SplitsManager.State.SPLITTING_DONE }
        assertEquals(FFMpegUtil.Status.FAILED, manager.items.value!![0].state.value!!.status)
    }

    @Test
    fun cancellingStopsTheRunningFFmpegAndRunsNoFurtherPart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = activity.splitsManager
        // A large video keeps FFmpeg busy long enough to be stopped.
        manager.importVideo(Uri.fromFile(TestSupport.makeVideo(File(activity.cacheDir, "large.mp4"), 60, "-vf", "scale=1280:720")))
        waitUntil { manager.state.value == SplitsManager.State.READY_TO_SPLIT }
        // With 50,000 ms parts, the video must be longer than 50 s for parts[1] to exist.
        manager.doCustomSplits(50_000)
        val parts = manager.items.value!!
        waitUntil { parts[0].state.value!!.status == FFMpegUtil.Status.IN_PROGRESS }
        manager.cancelSplits()

        waitUntil { parts[0].state.value!!.status == FFMpegUtil.Status.FAILED }
        // The pause gives time for a further part to start, so the checks below show that none
        // did.
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(SplitsManager.State.IDLE, manager.state.value)
        assertEquals(FFMpegUtil.Status.IN_QUEUE, parts[1].state.value!!.status)
        assertFalse(parts[1].sourceFile.exists())
    }
}
