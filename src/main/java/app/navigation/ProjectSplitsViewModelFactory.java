package app.navigation;

import androidx.annotation.NonNull;

import e.q.a0;
import e.q.x;

import app.filemanager.SplitFileManager;

import io.github.beltetec.library.projectsplits.ProjectSplitsViewModel;

/**
 * Each call to a discards extras and returns a fresh ProjectSplitsViewModel built from a
 * SplitFileManager taken from repositoryProvider.
 */
public final class ProjectSplitsViewModelFactory implements e.n.a.b {
    public final i.a.a<SplitFileManager> repositoryProvider;

    @NonNull
    @Override
    public a0 a(@NonNull x extras) {
        return new ProjectSplitsViewModel(repositoryProvider.get());
    }

    public ProjectSplitsViewModelFactory(i.a.a<SplitFileManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
