/*
 * Tests the library screens against real files. Each test lays out project folders under the app's
 * library folder, opens the library through the activity menu, then drives the list screens by
 * tapping and long-pressing rows found by their text. Navigation is checked through the nav
 * controller's current destination and file effects through the files on disk. The
 * split-in-progress cases are set up by writing the SplitsManager's LiveData by hand.
 */
package io.github.beltetec.library

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.FileMeta
import io.github.beltetec.MainActivity
import io.github.beltetec.R
import io.github.beltetec.TestSupport
import io.github.beltetec.TestSupport.find
import io.github.beltetec.TestSupport.rowWithText
import io.github.beltetec.TestSupport.waitUntil
import io.github.beltetec.TestSupport.withText
import io.github.beltetec.library.project.LibraryFragment
import io.github.beltetec.player.PlayerActivity
import io.github.beltetec.splitsManager.SplitsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    private lateinit var activity: MainActivity
    private lateinit var library: File

    /** Two projects laid out as the app lays them out: alpha with two custom parts, beta with one manual part. */
    @Before
    fun layOutTwoProjects() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        library = File(activity.filesDir, "library")
        // A single 2-second FFmpeg clip is copied to all three paths; copyTo creates the missing
        // project and split-type folders, giving the project/type/part layout the screens read.
        val part = TestSupport.makeVideo(File(activity.cacheDir, "part.mp4"), 2)
        listOf("alpha/custom/alpha_custom_1.mp4", "alpha/custom/alpha_custom_2.mp4", "beta/manual/beta_manual #1.mp4")
            .forEach { part.copyTo(File(library, it)) }
        // Every test starts on the library screen, reached through the menu item whose id is the
        // library destination.
        shadowOf(activity).clickMenuItem(R.id.libraryFragment)
    }

    private fun destination() = activity.findNavController(R.id.navHostFragment).currentDestination!!.id

    /** The shown list once it holds [count] rows. */
    private fun rows(count: Int): RecyclerView {
        var list: RecyclerView? = null
        // Re-finds the shown list on every poll, since the shown list changes as the screens
        // change, and compares laid-out children, not adapter items, which suits these short
        // lists.
        waitUntil { list = activity.window.decorView.find { it is RecyclerView && it.isShown } as RecyclerView?; list?.childCount == count }
        return list!!
    }

    @Test
    fun opensAProjectThenASplitTypeThenPlaysAPartAndDeletesIt() {
        assertEquals(R.id.libraryFragment, destination())
        rows(2)
        activity.window.decorView.rowWithText("alpha").performClick()
        waitUntil { destination() == R.id.projectSplitsFragment }
        rows(1)
        activity.window.decorView.rowWithText(SplitsManager.SplitType.CUSTOM.label).performClick()
        waitUntil { destination() == R.id.localSplitsFragment }
        rows(2)

        activity.window.decorView.rowWithText("alpha_custom_1.mp4").performClick()
        // Tapping a part starts PlayerActivity with the part's absolute path in the filePath
        // extra, the extra PlayerActivity requires.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(File(library, "alpha/custom/alpha_custom_1.mp4").path, player.getStringExtra("filePath"))

        // performLongClick returns true when a listener consumed it; here it starts a selection
        // whose delete action is then tapped.
        assertTrue(activity.window.decorView.rowWithText("alpha_custom_2.mp4").performLongClick())
        activity.window.decorView.withText(activity.getString(R.string.delete)).performClick()
        rows(1)
        // The part must be gone from disk, not only from the list, which drops from two rows to
        // one.
        assertFalse(File(library, "alpha/custom/alpha_custom_2.mp4").exists())
    }

    @Test
    fun sharesSelectedPartsAsContentUrisAndAnEmptiedTypeSaysSo() {
        rows(2)
        // There is no explicit wait for navigation, because rowWithText itself waits up to 20
        // seconds for the next screen's row.
        activity.window.decorView.rowWithText("beta").performClick()
        activity.window.decorView.rowWithText(SplitsManager.SplitType.MANUAL.label).performClick()
        assertTrue(activity.window.decorView.rowWithText("beta_manual #1.mp4").performLongClick())
        activity.window.decorView.withText(activity.getString(R.string.share)).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // Sharing goes through a chooser, whose EXTRA_INTENT carries the actual multi-send intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // The content URI mirrors the file's place under files/library and percent-encodes the
        // space and the '#' in its name.
        assertEquals(listOf("content://io.github.beltetec.fileprovider/files/library/beta/manual/beta_manual%20%231.mp4"),
            send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.toString() })

        assertTrue(activity.window.decorView.rowWithText("beta_manual #1.mp4").performLongClick())
        activity.window.decorView.withText(activity.getString(R.string.delete)).performClick()
        // With its only part deleted, the manual type's list shows the empty_local_splits text
        // instead.
        activity.window.decorView.withText(activity.getString(R.string.empty_local_splits))
    }

    @Test
    fun deletesASplitTypeFolderAndSendsTheTypeBeingSplitToTheProgressList() {
        rows(2)
        activity.window.decorView.rowWithText("alpha").performClick()
        assertTrue(activity.window.decorView.rowWithText(SplitsManager.SplitType.CUSTOM.label).performLongClick())
        activity.window.decorView.withText(activity.getString(R.string.delete)).performClick()
        activity.window.decorView.withText(activity.getString(R.string.empty_project_splits))
        assertFalse(File(library, "alpha/custom").exists())

        activity.onBackPressed()
        activity.window.decorView.rowWithText("beta").performClick()
        val manager = activity.splitsManager
        // Fakes a running manual split of a video titled beta, with no FFmpeg work and no actual
        // file, so beta's manual row belongs to the split in progress.
        manager.fileMeta.value = FileMeta(File(activity.cacheDir, "beta.mp4"), 2_000)
        manager.splitType.value = SplitsManager.SplitType.MANUAL
        manager.state.value = SplitsManager.State.SPLITTING
        // Runs one 20 ms slice of the main looper, so observers see the new values before the row
        // is tapped.
        waitUntil { true }
        activity.window.decorView.rowWithText(SplitsManager.SplitType.MANUAL.label).performClick()
        waitUntil { destination() == R.id.splitsFragment }
    }

    @Test
    fun openSplitsGoesToTheProgressList() {
        rows(2)
        // The nav host is the activity's primary navigation fragment, and the shown screen is its
        // child manager's primary navigation fragment; the cast fails on any other screen.
        val library = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as LibraryFragment
        library.openSplits()
        waitUntil { destination() == R.id.splitsFragment }
    }

    @Test
    fun rowsBindBeforeTheirItemIsSet() {
        listOf(R.layout.item_view_project_split, R.layout.item_view_split).forEach {
            // Inflates each row layout with no item set and runs its binding expressions at once;
            // the test passes if that throws nothing.
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), it, null, false).executePendingBindings()
        }
    }

    @Test
    fun deletesASelectedProjectFolder() {
        rows(2)
        assertTrue(activity.window.decorView.rowWithText("beta").performLongClick())
        activity.window.decorView.withText(activity.getString(R.string.delete)).performClick()
        rows(1)
        assertFalse(File(library, "beta").exists())
        assertTrue(File(library, "alpha").exists())
    }

    @Test
    fun locationDialogShowsTheLibraryFolder() {
        rows(2)
        shadowOf(activity).clickMenuItem(R.id.libraryLocation)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.withText(activity.getString(R.string.library_location))
        dialog.window!!.decorView.withText(library.absolutePath)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun projectBeingSplitCantBeSelected() {
        val manager = activity.splitsManager
        manager.fileMeta.value = FileMeta(File(activity.cacheDir, "alpha.mp4"), 2_000)
        // A SPLITTING state for alpha.mp4 marks the alpha project as being split.
        manager.state.value = SplitsManager.State.SPLITTING
        rows(2)
        waitUntil { true }
        // Its row refuses the long press, and no delete action appears anywhere on the screen.
        assertFalse(activity.window.decorView.rowWithText("alpha").performLongClick())
        assertNull(activity.window.decorView.find { it.isShown && (it as? android.widget.TextView)?.text == activity.getString(R.string.delete) })
    }
}
