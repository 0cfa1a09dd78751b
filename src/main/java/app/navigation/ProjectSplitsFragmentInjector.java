/*
 * Declares a single inject method that takes a ProjectSplitsFragment.
 */
package app.navigation;

import io.github.beltetec.library.projectsplits.ProjectSplitsFragment;

public interface ProjectSplitsFragmentInjector {

    void inject(ProjectSplitsFragment fragment);
}
