package app.library.localsplits;

import app.filemanager.SplitFileManager;

import e.q.a0;
import e.q.x;

import io.github.beltetec.library.localsplits.LocalSplitsViewModel;

public final class LocalSplitsViewModelFactory implements e.n.a.b {
	public final i.a.a<SplitFileManager> repository;

	public LocalSplitsViewModelFactory(i.a.a<SplitFileManager> repository) {
		this.repository = repository;
	}

	@Override
	public a0 a(x owner) {
		// Reads from the provider on every call, not once at construction.
		return new LocalSplitsViewModel(repository.get());
	}
}
