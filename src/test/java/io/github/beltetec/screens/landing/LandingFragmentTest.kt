/*
 * Drives the landing screen's choose-video flow. With the video permission granted, a tap opens
 * the system content picker and the test answers it with a file URI; without the permission, the
 * tap asks for it. The tests then follow SplitsManager's state from PROCESSING_VIDEO to
 * READY_TO_SPLIT, or back to IDLE for a file that isn't a video.
 */
package io.github.beltetec.screens.landing

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.github.beltetec.MainActivity
import io.github.beltetec.R
import io.github.beltetec.TestSupport
import io.github.beltetec.TestSupport.find
import io.github.beltetec.TestSupport.waitUntil
import io.github.beltetec.TestSupport.withText
import io.github.beltetec.splitsManager.SplitsManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class LandingFragmentTest {
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Expects the picker, so READ_MEDIA_VIDEO must be granted before the tap; the result is
     * delivered as RESULT_OK with a file URI, like a picker returning a choice.
     */
    private fun MainActivity.pick(file: File) {
        window.decorView.withText(getString(R.string.choose_video)).performClick()
        val picker = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("video/*", picker.intent.type)
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun pickedVideoIsImportedAndTheSplitScreensOpen() {
        // Granted before the activity starts, so the first tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val activity = start()
        activity.pick(TestSupport.video)
        val manager = activity.splitsManager
        // The state changes as soon as the result arrives, while the import itself finishes later,
        // hence the wait.
        assertEquals(SplitsManager.State.PROCESSING_VIDEO, manager.state.value)
        waitUntil { manager.state.value == SplitsManager.State.READY_TO_SPLIT }

        val meta = manager.fileMeta.value!!
        // in.mp4 gives the title in, and the duration is measured within one second of 65 s.
        assertEquals("in", meta.titleNoExt)
        assertTrue(meta.duration.toString(), abs(meta.duration - 65_000) <= 1_000)
        // The import works on a copy inside the app's cache folder, then lands on the 30-second
        // split screen with the bottom navigation shown.
        assertTrue(meta.sourceFile.exists() && meta.sourceFile.path.startsWith(activity.cacheDir.path))
        assertEquals(R.id.thirtySecSplitFragment, activity.findNavController(R.id.navHostFragment).currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.window.decorView.find { it is BottomNavigationView }!!.visibility)
    }

    @Test
    fun refusedPermissionOffersRetrySettingsAndCancel() {
        val activity = start()
        activity.window.decorView.withText(activity.getString(R.string.choose_video)).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_VIDEO), request.requestedPermissions)
        // The request is answered by hand with a denial, which makes the landing screen show its
        // dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(activity.getString(R.string.settings), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        assertEquals(activity.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Retry must make a new permission request; identity comparison tells it apart from the
        // first, even though both ask for the same permission.
        waitUntil(5_000) { shadowOf(activity).lastRequestedPermission !== request }
    }

    @Test
    fun fileThatIsNoVideoGoesBackToIdleAndSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val activity = start()
        val notes = File(activity.cacheDir, "notes.txt").apply { writeText("not a video") }
        activity.pick(notes)
        // A text file fails the import, so the state returns to IDLE and the screen shows
        // import_failed beside the choose-video button again.
        waitUntil { activity.splitsManager.state.value == SplitsManager.State.IDLE }
        activity.window.decorView.withText(activity.getString(R.string.import_failed))
        activity.window.decorView.withText(activity.getString(R.string.choose_video))
    }
}
