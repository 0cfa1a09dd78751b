/*
 * Carries a project name and a split type as navigation arguments for the action to the local
 * splits screen.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import io.github.beltetec.R;
import io.github.beltetec.splitsManager.SplitsManager;

/**
 * Directions from the project's split types to the splits of one type.
 */
public final class ActionProjectSplitsFragmentToLocalSplitsFragment implements NavDirections {
    @NonNull
    public final String projectName;

    @NonNull
    public final SplitsManager.SplitType splitType;

    public ActionProjectSplitsFragmentToLocalSplitsFragment(@NonNull String projectName, @NonNull SplitsManager.SplitType splitType) {
        this.projectName = projectName;
        this.splitType = splitType;
    }

    @Override
    public int getActionId() {
        return R.id.action_projectSplitsFragment_to_localSplitsFragment;
    }

    /**
     * A new Bundle is built on each call; the keys projectName and splitType must match the names
     * the destination reads them by.
     */
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("projectName", projectName);
        // The enum goes in as a Serializable, so the destination has to read it back with
        // getSerializable and cast it.
        arguments.putSerializable("splitType", splitType);
        return arguments;
    }
}
