/*
 * Hilt assisted factory that builds a LocalSplitsViewModel around a SplitFileManager taken from
 * the provider. The SavedStateHandle it receives is not passed on.
 */
package app.library.localsplits;

import app.filemanager.SplitFileManager;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import io.github.beltetec.library.localsplits.LocalSplitsViewModel;

import javax.inject.Provider;

public final class LocalSplitsViewModelFactory implements ViewModelAssistedFactory {
	public final Provider<SplitFileManager> repository;

	public LocalSplitsViewModelFactory(Provider<SplitFileManager> repository) {
		this.repository = repository;
	}

	@Override
	public ViewModel create(SavedStateHandle owner) {
		// repository.get() is called on each create, so the provider's scoping decides whether
		// view models share a SplitFileManager.
		return new LocalSplitsViewModel(repository.get());
	}
}
