/*
 * Holds one split's file and labels, plus three observable values for the UI: the thumbnail
 * source, the selection and the FFmpeg state.
 */
package app.splits;

import androidx.lifecycle.MutableLiveData;

import io.github.beltetec.ffmpeg.FFMpegUtil;

import java.io.File;

/**
 * One split file, either on disk or still being produced; state follows its FFmpeg run.
 */
public final class LocalSplit {
    public final File sourceFile;
    public final String title;
    public final String subtitle;
    public final MutableLiveData<String> thumb;
    public final MutableLiveData<Boolean> selected = new MutableLiveData<>(false);
    public final MutableLiveData<FFMpegUtil.State> state;

    public LocalSplit(File sourceFile, String title, String subtitle, FFMpegUtil.State state) {
        this.sourceFile = sourceFile;
        this.title = title;
        this.subtitle = subtitle;
        // The thumbnail source starts as the file's absolute path, the same string getFilePath
        // returns, and every split starts unselected until a new value is posted.
        this.thumb = new MutableLiveData<>(sourceFile.getAbsolutePath());
        this.state = new MutableLiveData<>(state);
    }

    public String getFilePath() {
        return sourceFile.getAbsolutePath();
    }
}
