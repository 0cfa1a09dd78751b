package app.library.di;

import androidx.annotation.NonNull;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.filemanager.SplitFileManager;

import io.github.beltetec.library.project.LibraryViewModel;

import javax.inject.Provider;

/**
 * Each call to create ignores extras and builds a new LibraryViewModel, asking repositoryProvider for
 * its SplitFileManager on every call.
 */
public final class LibraryViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<SplitFileManager> repositoryProvider;

    @NonNull
    @Override
    public ViewModel create(@NonNull SavedStateHandle extras) {
        return new LibraryViewModel(repositoryProvider.get());
    }

    public LibraryViewModelFactory(Provider<SplitFileManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
