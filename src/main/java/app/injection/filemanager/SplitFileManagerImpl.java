/*
 * Keeps the split library under the app's files folder and imports videos into a temp folder under
 * the cache folder. buildPath joins names under the library folder, and the listing, loading and
 * clearing methods find a project's split-type folder through it. importFile copies a content URI
 * and checks the copy with ffprobe before returning its meta. File listings are sorted by name
 * length, then by name.
 */
package app.injection.filemanager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;

import app.filemanager.FileMeta;
import app.filemanager.ProjectModel;
import app.filemanager.ProjectSplitModel;
import app.filemanager.SplitFileManager;
import app.splits.LocalSplit;

import io.github.beltetec.ffmpeg.FFMpegUtil;
import io.github.beltetec.splitsManager.SplitsManager;

import kotlin.io.FilesKt;

import org.bytedeco.ffmpeg.ffprobe;
import org.bytedeco.javacpp.Loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The library on disk: one folder per imported video, named after it, holding one folder per split
 * type with the split files. Imported videos are copied into a temp folder first.
 */
public final class SplitFileManagerImpl implements SplitFileManager {
    public final Context context;

    public SplitFileManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Copies the video at uri into the temp folder and reads its duration with FFmpeg; null when
     * it can't be copied or FFmpeg finds no video in it.
     */
    @Override
    public FileMeta importFile(Uri uri, String targetName) {
        // mkdirs creates the temp folder on first use.
        File target = new File(getTempDir(), targetName);
        target.getParentFile().mkdirs();
        // Any IO or runtime failure during the copy deletes the partial file and returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            target.delete();
            return null;
        }
        // A file with no video stream or no readable duration gives 0, so it is deleted and null
        // is returned.
        long duration = readVideoDuration(target);
        if (duration <= 0) {
            target.delete();
            return null;
        }
        return new FileMeta(target, duration);
    }

    @Override
    public File getCacheDir() {
        return new File(context.getFilesDir(), "library");
    }

    @Override
    public void clearCache() {
        deleteContents(getCacheDir());
    }

    @Override
    public void clearTemp() {
        deleteContents(getTempDir());
    }

    @Override
    public List<ProjectModel> listProjects() {
        List<ProjectModel> projects = new ArrayList<>();
        // A missing library folder gives null here, which becomes an empty list.
        File[] dirs = getCacheDir().listFiles(File::isDirectory);
        for (File dir : dirs == null ? new File[0] : dirs) {
            int count = 0;
            // Counts files across all type folders. Example: folders with 3 and 4 files give "7
            // splits".
            for (File typeDir : sorted(dir.listFiles(File::isDirectory))) {
                count += count(typeDir.listFiles(File::isFile));
            }
            projects.add(new ProjectModel(dir, dir.getName(), dir.getName(), count + " splits"));
        }
        projects.sort(Comparator.comparing(project -> project.projectName));
        return projects;
    }

    @Override
    public List<ProjectSplitModel> listSegments(String projectName) {
        List<ProjectSplitModel> segments = new ArrayList<>();
        // Types are visited in enum order, and a type folder with no files, or no folder at all,
        // is left out.
        for (SplitsManager.SplitType type : SplitsManager.SplitType.values()) {
            File dir = new File(buildPath(projectName, type.getFolder()));
            int count = count(dir.listFiles(File::isFile));
            if (count > 0) {
                segments.add(new ProjectSplitModel(dir, projectName, type, count + " splits"));
            }
        }
        return segments;
    }

    @Override
    public String buildPath(String... segments) {
        // Example: buildPath("clip", folder) gives the library folder, then clip, then folder.
        File file = getCacheDir();
        for (String segment : segments) {
            file = new File(file, segment);
        }
        return file.getPath();
    }

    @Override
    public List<LocalSplit> loadSplits(String projectName, SplitsManager.SplitType type) {
        List<LocalSplit> splits = new ArrayList<>();
        // Every file on disk counts as a finished split: its state is SUCCESS at 100 of 100, with
        // a short size text.
        for (File file : sorted(new File(buildPath(projectName, type.getFolder())).listFiles(File::isFile))) {
            splits.add(new LocalSplit(file, file.getName(), Formatter.formatShortFileSize(context, file.length()),
                    new FFMpegUtil.State(FFMpegUtil.Status.SUCCESS, 100, 100)));
        }
        return splits;
    }

    /**
     * Clears the project's folder of that split type: its splits are deleted.
     */
    @Override
    public void setSplitType(String projectName, SplitsManager.SplitType type) {
        FilesKt.deleteRecursively(new File(buildPath(projectName, type.getFolder())));
    }

    @Override
    public String buildOutputName(SplitsManager.SplitType type, FileMeta meta) {
        // The type's folder name is appended after an underscore to the title without extension.
        return meta.titleNoExt + "_" + type.getFolder();
    }

    @Override
    public String getDisplayName(Uri uri) {
        // Falls back to the URI's last path segment when the query gives no cursor or no rows.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    private File getTempDir() {
        return new File(context.getCacheDir(), "temp");
    }

    private static void deleteContents(File dir) {
        // Deletes the children but keeps the folder itself. A missing folder deletes nothing.
        for (File file : sorted(dir.listFiles())) {
            FilesKt.deleteRecursively(file);
        }
    }

    private static int count(File[] files) {
        return files == null ? 0 : files.length;
    }

    /** Split files are numbered, so shorter names come first: part 2 before part 10. */
    private static List<File> sorted(File[] files) {
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Example: "part2" has 5 characters and "part10" has 6, so part2 sorts first. Names of
        // equal length fall back to name order.
        list.sort(Comparator.comparingInt((File file) -> file.getName().length()).thenComparing(File::getName));
        return list;
    }

    /** The duration in ms of the file's video as FFmpeg reads it, 0 when it has no video. */
    private static long readVideoDuration(File file) {
        try {
            // Prints the first video stream's codec type and the container duration as bare
            // values. Example output "video 12.345" passes the check and gives 12345 ms.
            Process process = new ProcessBuilder(Loader.load(ffprobe.class), "-v", "error",
                    "-select_streams", "v:0", "-show_entries", "stream=codec_type:format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()).start();
            // All output is read before waitFor. A duration that isn't a number fails the parse
            // and returns 0.
            String[] lines = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s+");
            if (process.waitFor() != 0 || !Arrays.asList(lines).contains("video")) {
                return 0;
            }
            return Math.round(Double.parseDouble(lines[lines.length - 1]) * 1000);
        } catch (IOException | NumberFormatException e) {
            return 0;
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
            return 0;
        }
    }
}
