/*
 * Lets the user pick a split length in seconds on a slider while previewing the source media, then
 * asks splitsManager to split at that length and moves to the splits screen. splitsManager's
 * fileMeta sets the slider's bounds and starting point and loads the ExoPlayer preview. Slider
 * changes are written to viewModel.startTs, which onSplitClick reads. The player is built in
 * onViewCreated and released in onDestroyView, so it lives only as long as the view.
 */
package io.github.beltetec.screens.customsplit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment

import app.databinding.SplitsBinding as CustomSplitFragmentBinding
import app.screens.actions.ActionHandler
import app.customsplit.di.CustomSplitViewModel

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.slider.Slider

import dagger.hilt.android.AndroidEntryPoint

import io.github.beltetec.R

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class CustomSplitFragment : Hilt_CustomSplitFragment(), ActionHandler {

    private val viewModel: CustomSplitViewModel by viewModels()
    /**
     * Assigned in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player : SimpleExoPlayer

    override fun openSplits() {
        NavHostFragment.findNavController(this).navigate(R.id.action_customSplitFragment_to_splitsFragment, Bundle())
    }

    override fun cancel() {
        // Cancels through splitsManager first, then pops this screen off the back stack.
        splitsManager.cancelSplits()
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun release() {
        splitsManager.clearSplits()
    }

    override fun onSplitClick() {
        // A missing length counts as zero, and the fraction is truncated, so anything under one
        // whole second starts no split and stays on this screen.
        val value = (viewModel.startTs.value ?: 0f).toLong()
        if (value > 0) {
            // Seconds become milliseconds here: a slider value of 37.0 gives 37000 ms.
            splitsManager.doCustomSplits(TimeUnit.SECONDS.toMillis(value))
            NavHostFragment.findNavController(this).navigate(R.id.action_customSplitFragment_to_splitsFragment, Bundle())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val binding = CustomSplitFragmentBinding.inflate(
                inflater,
                container,
                false
        )
        // The layout gets the view model, splitsManager and this fragment, whose ActionHandler
        // methods it can call; the lifecycle owner lets bound LiveData refresh the views.
        binding.splitItem = viewModel
        binding.splitsManager = splitsManager
        binding.splitStats = this
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        val playerView = requireView().findViewById<PlayerView>(R.id.playerView)
        playerView.player = player
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name)))
        splitsManager.fileMeta.observe(viewLifecycleOwner) { meta ->
            if (meta != null) {
                // the duration is kept in milliseconds; the slider works in seconds
                val seconds = TimeUnit.MILLISECONDS.toSeconds(meta.duration).toFloat()
                // The minimum of 1 s matches onSplitClick, which ignores anything under one whole
                // second.
                viewModel.minDurationS.value = 1f
                viewModel.maxDurationS.value = seconds
                // The slider starts at 30% of the length, truncated to whole seconds: 125 s gives
                // 37. It can't start below its minimum of 1 s.
                val midValue = (seconds * 0.30f).toInt().coerceAtLeast(1)
                requireView().findViewById<Slider>(R.id.timeChooser).value = midValue.toFloat()

                val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(meta.sourceFile))
                // Both flags reset the position and the player state, so each new fileMeta starts
                // the preview from the beginning.
                player.prepare(mediaSource, true, true)
            }
        }
        // LiveData delivers only once the view lifecycle is started, after this listener is
        // attached, so the initial 30% position also reaches startTs.
        requireView().findViewById<Slider>(R.id.timeChooser).addOnChangeListener { _, value, _ -> viewModel.startTs.value = value }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A released player can't be reused; the next onViewCreated builds a fresh one.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing instead of releasing keeps the prepared media and its position for when the
        // screen resumes.
        if (player.isPlaying) {
            player.playWhenReady = false
        }
    }

    companion object {
        private val TAG: String = CustomSplitFragment::class.java.name
    }
}
