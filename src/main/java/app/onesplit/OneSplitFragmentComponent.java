package app.onesplit;

import io.github.beltetec.screens.onesplit.OneSplitFragment;

/**
 * Injection entry point for OneSplitFragment; the fragment is passed in by the caller.
 */
public interface OneSplitFragmentComponent {
    void injectOneSplitFragment(OneSplitFragment fragment);
}
