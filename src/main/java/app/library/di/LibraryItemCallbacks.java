/*
 * Callbacks for a list of ProjectModel items: click with its view, long click returning a boolean,
 * delete, and a loading LiveData.
 */
package app.library.di;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.filemanager.ProjectModel;

public interface LibraryItemCallbacks {

    void onItemClick(View v, @NonNull ProjectModel item);

    boolean onItemLongClick(@NonNull ProjectModel item);

    void onItemDelete(@NonNull ProjectModel item);

    LiveData<Boolean> isLoading();
}
