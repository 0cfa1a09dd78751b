package app.navigation;

import androidx.annotation.NonNull;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.filemanager.SplitFileManager;

import io.github.beltetec.library.projectsplits.ProjectSplitsViewModel;

import javax.inject.Provider;

/**
 * Each call to create discards extras and returns a fresh ProjectSplitsViewModel built from a
 * SplitFileManager taken from repositoryProvider.
 */
public final class ProjectSplitsViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<SplitFileManager> repositoryProvider;

    @NonNull
    @Override
    public ViewModel create(@NonNull SavedStateHandle extras) {
        return new ProjectSplitsViewModel(repositoryProvider.get());
    }

    public ProjectSplitsViewModelFactory(Provider<SplitFileManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
