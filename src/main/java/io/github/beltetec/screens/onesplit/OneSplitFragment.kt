/*
 * Plays a chosen video and lets a two-thumb range slider pick one start and end time in whole
 * seconds. Each new value of the observed file metadata resets the slider state in the view model
 * to span the full video, prepares the player with that file and swaps in fresh slider listeners.
 * The break action turns the chosen range into milliseconds, asks splitsManager for one split and
 * opens the splits list. The player is built in onViewCreated and released in onDestroyView.
 */
package io.github.beltetec.screens.onesplit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.OneSplitBinding as OneSplitFragmentBinding
import app.filemanager.FileMeta
import app.onesplit.SliderState
import app.onesplit.TrimSliderChangeListener
import app.onesplit.TrimSliderListener
import app.screens.actions.ActionHandler
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.slider.RangeSlider
import dagger.hilt.android.AndroidEntryPoint
import io.github.beltetec.R
import java.util.concurrent.TimeUnit

/**
 * Fragment for the Video Splitter "one/single split" screen.
 */
@AndroidEntryPoint
class OneSplitFragment : Hilt_OneSplitFragment(), ActionHandler {

    /**
     * Accessing this before onViewCreated throws, and after onDestroyView it refers to a released
     * player.
     */
    internal lateinit var player: com.google.android.exoplayer2.SimpleExoPlayer
    internal val viewModel: SliderState by viewModels()

    @Suppress("RemoveExplicitTypeArguments")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        player = com.google.android.exoplayer2.SimpleExoPlayer.Builder(requireContext()).build()
        val playerView: PlayerView = view.findViewById<PlayerView>(R.id.playerView)
        playerView.player = player
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            requireContext(), Util.getUserAgent(
                requireContext(),
                getString(R.string.app_name)
            )
        )

        // Observing with the view's lifecycle stops delivery once the view is destroyed, so
        // requireView below is not reached without a view.
        splitsManager.fileMeta.observe(viewLifecycleOwner, object : Observer<FileMeta> {
            override fun onChanged(fileMeta: FileMeta?) {
                if (fileMeta == null) return
                // Seconds are truncated: a duration of 125900 ms gives 125, so the slider tops out
                // at 125 and the last 0.9 s cannot be selected.
                val videoLengthSeconds = TimeUnit.MILLISECONDS.toSeconds(fileMeta.duration)
                viewModel.apply {
                    valueFrom.value = 0F
                    valueTo.value = videoLengthSeconds.toFloat()
                    range.value = (
                        listOf(
                            0F,
                            videoLengthSeconds.toFloat()
                        )
                    )
                }
                val rangeSlider = requireView().findViewById<RangeSlider>(R.id.timeChooser)
                // The widget's thumbs are also moved directly, so both ends sit at 0 and the full
                // length even before any binding update.
                rangeSlider.values = listOf(0F, videoLengthSeconds.toFloat())
                val videoUri = Uri.fromFile(fileMeta.sourceFile)
                val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(videoUri)

                // Resetting position and state makes each new file start from the beginning,
                // discarding the previous file's playback.
                player.prepare(mediaSource, true, true)
                val touchSlider = requireView().findViewById<RangeSlider>(R.id.timeChooser)
                // A new file replaces the listeners of the last one.
                touchSlider.clearOnChangeListeners()
                touchSlider.clearOnSliderTouchListeners()
                touchSlider.addOnChangeListener(TrimSliderChangeListener(this@OneSplitFragment))
                // The touch listener is handed this file's media source and Uri, so it is rebuilt
                // on every metadata change.
                requireView().findViewById<RangeSlider>(R.id.timeChooser)
                    .addOnSliderTouchListener(
                        TrimSliderListener(
                            this@OneSplitFragment,
                            mediaSource,
                            videoUri
                        )
                    )

            }
        })
    }

    /**
     * Opens the splits list with an empty argument bundle.
     */
    override fun openSplits() {
        findNavController().navigate(R.id.action_oneSplitFragment_to_splitsFragment, Bundle())
    }

    override fun cancel() {
        // Pending splits are cancelled before going back.
        splitsManager.cancelSplits()
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout receives the slider state as splitTimes and this fragment as splitStats; the
        // lifecycle owner lets its LiveData bindings refresh.
        val binding = OneSplitFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            splitTimes = viewModel
            this.splitsManager = this@OneSplitFragment.splitsManager
            this.splitStats = this@OneSplitFragment
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onBreakClick() {
        // With no range, or fewer than two values, nothing is split and no navigation happens.
        val range: List<Float> = viewModel.range.value ?: return
        if (range.size < 2) {
            return
        }
        // Fractions are dropped: a range of [12.7, 40.2] becomes 12 and 40, then 12000 and 40000
        // ms.
        val startTime = range[0].toLong()
        val endTime = range[1].toLong()

        val startMs = TimeUnit.SECONDS.toMillis(startTime)
        val endMs = TimeUnit.SECONDS.toMillis(endTime)
        splitsManager.doOneSplit(startMs, endMs)

        findNavController().navigate(R.id.action_oneSplitFragment_to_splitsFragment, Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here frees the player's resources with the view.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Clearing playWhenReady pauses while keeping the current position.
        if (player.isPlaying) {
            player.playWhenReady = false
        }
    }

    override fun release() {
        // Clears the splits without navigating anywhere.
        splitsManager.clearSplits()
    }

    companion object {
        private val TAG: String = OneSplitFragment::class.java.name
    }

}
