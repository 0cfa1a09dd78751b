/*
 * The landing screen binds itself to the layout as the card's actions, along with the shared
 * splitsManager. A card action runs pickVideo, which opens the system picker when permission is
 * already held, or requests the permission first. The picker's reply reaches onActivityResult,
 * which hands the Uri to importVideo. A permission reply reaches onRequestPermissionsResult, which
 * either picks again or shows a dialog. Observers of the manager's state and importFailed then
 * react to how the import ends. The two request codes tell the permission reply and the picker
 * reply apart.
 */
package io.github.beltetec.screens.landing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.SplitsManagerBaseBinding
import app.landing.listeners.LandingActions
import app.landing.listeners.LandingRetryListener
import app.landing.listeners.NoOpDialogListener
import app.landing.listeners.OpenAppSettingsListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import io.github.beltetec.BaseTopFragment
import io.github.beltetec.R
import io.github.beltetec.splitsManager.SplitsManager

/**
 * The start screen: its card picks a video, which the splits manager imports; once it is ready the
 * first split screen opens.
 */
class LandingFragment : BaseTopFragment(), LandingActions {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SplitsManagerBaseBinding>(inflater, R.layout.landing_fragment, container, false)
        binding.setViewModel(this)
        binding.setSplitsManager(splitsManager)
        // Ties the LiveData bindings to the view's lifetime, so they stop once the view is
        // destroyed while the fragment waits on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only an import that ends while this screen watches opens the split screens, so coming
        // back here doesn't leave again.
        var previous: SplitsManager.State? = null
        splitsManager.state.observe(viewLifecycleOwner) { state ->
            if (previous == SplitsManager.State.PROCESSING_VIDEO && state == SplitsManager.State.READY_TO_SPLIT) {
                // Example: IDLE, then PROCESSING_VIDEO, then READY_TO_SPLIT navigates once. On
                // returning here later, READY_TO_SPLIT arrives first with previous still null, so
                // nothing happens.
                findNavController().navigate(R.id.action_landingFragment_to_thirtySecSplitFragment)
            }
            previous = state
        }
        splitsManager.importFailed.observe(viewLifecycleOwner) {
            // A long snackbar on this screen's root view appears for each failure the manager
            // posts.
            Snackbar.make(view, R.string.import_failed, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onAction() {
        pickVideo()
    }

    /** The card is all the screen holds, so there is nothing to dismiss. */
    override fun onDismiss() {
    }

    /** Picks a video when the app may read it, else asks for the permission. */
    fun pickVideo() {
        // Which permission is checked depends on the API level; see PERMISSION.
        if (ContextCompat.checkSelfPermission(requireContext(), PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO)
        } else {
            requestPermissions(arrayOf(PERMISSION), REQUEST_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Replies to any other request code are ignored.
        if (requestCode != REQUEST_PERMISSION) return
        // An empty grantResults, as when the request is interrupted, gives null here and so counts
        // as denied.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            pickVideo()
        } else {
            // When permission is denied, the dialog offers a retry, the app's settings, or cancel;
            // cancel does nothing.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_message)
                .setPositiveButton(R.string.retry, LandingRetryListener(this))
                .setNeutralButton(R.string.settings, OpenAppSettingsListener(this))
                .setNegativeButton(R.string.cancel, NoOpDialogListener.INSTANCE)
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        // A cancelled pick, another request code or a missing Uri imports nothing.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK && uri != null) {
            splitsManager.importVideo(uri)
        }
    }

    companion object {
        /**
         * From TIRAMISU on, videos are read with READ_MEDIA_VIDEO; older releases need
         * READ_EXTERNAL_STORAGE.
         */
        private val PERMISSION =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
        /**
         * The two codes must differ so each result callback can recognise its own reply.
         */
        private const val REQUEST_PERMISSION = 1
        private const val REQUEST_VIDEO = 2
    }
}
