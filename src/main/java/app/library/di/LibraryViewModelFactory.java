package app.library.di;

import androidx.annotation.NonNull;

import e.q.a0;
import e.q.x;

import app.filemanager.SplitFileManager;

import io.github.beltetec.library.project.LibraryViewModel;

/**
 * Each call to a ignores extras and builds a new LibraryViewModel, asking repositoryProvider for
 * its SplitFileManager on every call.
 */
public final class LibraryViewModelFactory implements e.n.a.b {

    public final i.a.a<SplitFileManager> repositoryProvider;

    @NonNull
    @Override
    public a0 a(@NonNull x extras) {
        return new LibraryViewModel(repositoryProvider.get());
    }

    public LibraryViewModelFactory(i.a.a<SplitFileManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
