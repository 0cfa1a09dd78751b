/*
 * Callbacks for a list of ProjectSplitModel items: click with the view, long click returning a
 * boolean, delete, and a loading LiveData.
 */
package app.navigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.filemanager.ProjectSplitModel;

public interface ProjectSplitsItemCallbacks {

    void onItemClick(View v, @NonNull ProjectSplitModel item);

    boolean onItemLongClick(@NonNull ProjectSplitModel item);

    void onItemDelete(@NonNull ProjectSplitModel item);

    LiveData<Boolean> isLoading();
}
