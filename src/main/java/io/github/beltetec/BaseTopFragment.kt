package io.github.beltetec

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import io.github.beltetec.splitsManager.SplitsManagerImpl

/**
 * Base of the top-level screens: they share the activity's splits manager.
 */
abstract class BaseTopFragment : Fragment() {
    val splitsManager: SplitsManagerImpl by activityViewModels()

    /** Opens the progress list of the splits. */
    open fun openSplits() {
    }
}
