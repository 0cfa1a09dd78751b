/*
 * Declares a single inject method that takes a CustomSplitFragment.
 */
package app.customsplit.di;

import io.github.beltetec.screens.customsplit.CustomSplitFragment;

public interface CustomSplitFragmentInjector {

    void inject(CustomSplitFragment fragment);
}
