/*
 * Callback through which a LocalSplitsFragment is handed to the implementing object.
 */
package app.library.localsplits;

import io.github.beltetec.library.localsplits.LocalSplitsFragment;

public interface LocalSplitsFragmentListener {
	void attachFragment(LocalSplitsFragment localSplitsFragment);
}
