/*
 * Builds the splits manager view model on request, pulling its two dependencies from providers
 * only when it is created.
 */
package app.injection.splitsmanager;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.filemanager.SplitFileManager;

import io.github.beltetec.ffmpeg.FFMpegUtil;
import io.github.beltetec.splitsManager.SplitsManagerImpl;

import javax.inject.Provider;

/**
 * Each call to create builds a new SplitsManagerImpl from the application's FFmpeg helper and file
 * manager.
 */
public final class SplitsManagerImplFactory implements ViewModelAssistedFactory {
    /**
     * Providers are held rather than instances, so nothing is fetched until create runs.
     */
    public final Provider<FFMpegUtil> ffmpegProvider;
    public final Provider<SplitFileManager> fileManagerProvider;

    public SplitsManagerImplFactory(Provider<FFMpegUtil> ffmpegProvider, Provider<SplitFileManager> fileManagerProvider) {
        this.ffmpegProvider = ffmpegProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    @NonNull
    @Override
    public ViewModel create(@NonNull SavedStateHandle handle) {
        // The SavedStateHandle is ignored; each call asks both providers again, so the manager
        // gets whatever FFmpeg helper and file manager they supply at that moment.
        return new SplitsManagerImpl(ffmpegProvider.get(), fileManagerProvider.get());
    }
}
