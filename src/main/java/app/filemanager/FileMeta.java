/*
 * Holds immutable metadata for a source file: its name, that name without extension, and a
 * duration in milliseconds, with both names computed once at construction.
 */
package app.filemanager;

import kotlin.io.FilesKt;

import java.io.File;

public final class FileMeta {
    public final String title;
    public final String titleNoExt;
    public final File sourceFile;
    /**
     * Milliseconds, as passed to the constructor.
     */
    public final long duration;

    public FileMeta(File sourceFile, long durationMs) {
        this.sourceFile = sourceFile;
        this.duration = durationMs;
        // For example, a file named "clip.mp4" gives title "clip.mp4" and titleNoExt "clip".
        title = sourceFile.getName();
        // File name without its extension
        titleNoExt = FilesKt.getNameWithoutExtension(sourceFile);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FileMeta(sourceFile=");
        sb.append(sourceFile);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", title='");
        sb.append(title);
        sb.append("', titleNoExt='");
        sb.append(titleNoExt);
        sb.append("')");
        return sb.toString();
    }
}
