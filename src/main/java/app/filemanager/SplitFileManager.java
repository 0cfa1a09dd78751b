/*
 * Declares storage operations for split projects: importing a file from a Uri, clearing cache and
 * temporary data, listing projects and segments, and loading or setting splits by type.
 */
package app.filemanager;

import android.net.Uri;

import io.github.beltetec.splitsManager.SplitsManager;

import app.splits.LocalSplit;

import java.io.File;
import java.util.List;

public interface SplitFileManager {
    /**
     * Returns metadata whose duration is in milliseconds.
     */
    FileMeta importFile(Uri uri, String targetName);

    File getCacheDir();

    void clearCache();

    void clearTemp();

    List<ProjectModel> listProjects();

    List<ProjectSplitModel> listSegments(String projectName);

    String buildPath(String... segments);

    List<LocalSplit> loadSplits(String projectName, SplitsManager.SplitType type);

    void setSplitType(String projectName, SplitsManager.SplitType type);

    String buildOutputName(SplitsManager.SplitType type, FileMeta meta);

    String getDisplayName(Uri uri);
}
