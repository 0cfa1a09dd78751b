package app.injection.screens.manualsplit;

import io.github.beltetec.screens.manualsplit.ManualSplitFragment;

/**
 * Injection entry point for ManualSplitFragment; the fragment is passed in by the caller.
 */
public interface ManualSplitFragmentComponent {
    void injectManualSplitFragment(ManualSplitFragment fragment);
}
