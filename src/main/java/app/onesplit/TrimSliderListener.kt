package app.onesplit

import android.net.Uri
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.material.slider.RangeSlider
import io.github.beltetec.screens.onesplit.OneSplitFragment

/**
 * Pauses the preview while the range is dragged, then plays the chosen range of the video's media source.
 */
class TrimSliderListener(
    private val fragment: OneSplitFragment,
    private val mediaSource: MediaSource,
    @Suppress("UNUSED_PARAMETER") uri: Uri
) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
        fragment.player.playWhenReady = false
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        val values = slider.values
        fragment.player.prepare(ClippingMediaSource(mediaSource, (values[0] * 1_000_000).toLong(), (values[1] * 1_000_000).toLong()), true, true)
        fragment.player.playWhenReady = true
    }
}
