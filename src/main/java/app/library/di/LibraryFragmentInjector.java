/*
 * Declares a single inject method that takes a LibraryFragment.
 */
package app.library.di;

import io.github.beltetec.library.project.LibraryFragment;

public interface LibraryFragmentInjector {

    void inject(LibraryFragment fragment);
}
