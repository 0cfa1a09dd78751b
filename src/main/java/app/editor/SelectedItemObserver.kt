/*
 * Reloads the fragment's player whenever the selected part changes, clipping the source file to
 * that part's range. A null selection returns early and leaves the player as it was.
 */
package app.editor

import android.net.Uri
import androidx.lifecycle.Observer
import app.filemanager.FileMeta
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import io.github.beltetec.R
import io.github.beltetec.screens.manualsplit.ManualSplitFragment

/**
 * Plays only the selected part, so the player's position is an offset inside that part.
 */
class SelectedItemObserver(
    private val fragment: ManualSplitFragment,
    private val fileMeta: FileMeta
) : Observer<PlayerItem?> {
    override fun onChanged(item: PlayerItem?) {
        if (item == null) return
        val context = fragment.requireContext()
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)))
        val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(fileMeta.sourceFile))
        // ClippingMediaSource takes microseconds, so the millisecond bounds are multiplied by
        // 1000. A part from 5000 to 35000 ms clips 5000000 to 35000000. Both flags reset the
        // position and the state.
        fragment.player.prepare(ClippingMediaSource(source, item.start * 1000, item.end * 1000), true, true)
    }
}
