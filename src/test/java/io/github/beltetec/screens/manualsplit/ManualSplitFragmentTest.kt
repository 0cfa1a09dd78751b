/*
 * Imports the shared 65-second video, switches to the manual split screen and edits its part list
 * through the UI, reading each result from the EditorState splits. Finally it splits and measures
 * the files FFmpeg wrote.
 */
package io.github.beltetec.screens.manualsplit

import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.editor.EditorState
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.github.beltetec.R
import io.github.beltetec.TestSupport
import io.github.beltetec.TestSupport.find
import io.github.beltetec.TestSupport.waitUntil
import io.github.beltetec.TestSupport.withText
import io.github.beltetec.splitsManager.SplitsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManualSplitFragmentTest {
    @Test
    fun breaksDeletesUndoesAndSplitsThePartsThatAreLeft() {
        val activity = TestSupport.startWithVideo()
        val root = activity.window.decorView
        (root.find { it is BottomNavigationView } as BottomNavigationView).selectedItemId = R.id.manualSplitFragment
        waitUntil { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment is ManualSplitFragment }
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ManualSplitFragment
        val rows = root.find { it is RecyclerView && it.isShown } as RecyclerView
        val state = ViewModelProvider(fragment).get(EditorState::class.java)
        fun parts() = state.splits.map { it.start to it.end }
        // Seeks the player and taps add_break, then idles one looper slice so the new break is
        // applied before the next step.
        fun breakAt(offsetMs: Long) {
            fragment.player.seekTo(offsetMs)
            root.withText(activity.getString(R.string.add_break)).performClick()
            waitUntil { true }
        }

        // Only the end is rounded to the nearest second, e.g. 64_980 becomes 65_000, since the
        // measured length need not be a whole second; the exact end is kept for later checks.
        assertEquals(listOf(0L to 65_000L), parts().map { it.first to (it.second + 500) / 1000 * 1000 })
        assertFalse(root.withText(activity.getString(R.string.undo)).isEnabled)
        val end = parts()[0].second
        breakAt(20_000)
        breakAt(20_000) // the player plays the selected second half, so this is 40 s into the video
        assertEquals(listOf(0L to 20_000L, 20_000L to 40_000L, 40_000L to end), parts())

        waitUntil { rows.childCount == 3 }
        // Selecting the middle row, 20 s to 40 s, shows its delete button, which is the shown
        // ImageButton in that row.
        rows.getChildAt(1).performClick()
        waitUntil { true }
        rows.getChildAt(1).find { it is ImageButton && it.isShown }!!.performClick()
        assertEquals(listOf(0L to 20_000L, 40_000L to end), parts())

        root.withText(activity.getString(R.string.undo_last_delete)).performClick()
        assertEquals(listOf(0L to 20_000L, 20_000L to 40_000L, 40_000L to end), parts())
        // After the delete is undone, undoing the last break removes the one at 40 s and merges
        // its neighbours.
        root.withText(activity.getString(R.string.undo_last_break)).performClick()
        assertEquals(listOf(0L to 20_000L, 20_000L to end), parts())

        root.withText(activity.getString(R.string.split)).performClick()
        waitUntil { activity.splitsManager.state.value == SplitsManager.State.SPLITTING_DONE }
        val files = activity.splitsManager.items.value!!.map { it.sourceFile }
        // Splitting the two remaining parts writes files of about 20 s and 45 s, rounded to whole
        // seconds, both in a folder named manual.
        assertEquals(listOf(20L, 45L), files.map { (TestSupport.durationMs(it) + 500) / 1000 })
        assertEquals(listOf("manual", "manual"), files.map { it.parentFile!!.name })
    }
}
