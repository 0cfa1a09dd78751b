/*
 * Immutable holder for one required navigation argument, projectName. fromBundle reads it from a
 * Bundle and throws IllegalArgumentException instead of passing on a null value. equals and
 * hashCode depend only on projectName, so two instances with the same name behave as the same
 * value.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Args Class for {@link io.github.beltetec.library.projectsplits.ProjectSplitsFragment}.
 */
public final class ProjectSplitsFragmentArgs {

    @NonNull
    public final String projectName;

    @NonNull
    public static ProjectSplitsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Sets the class loader before any read, so the Bundle unparcels its values with this
        // app's class loader.
        bundle.setClassLoader(ProjectSplitsFragmentArgs.class.getClassLoader());

        // containsKey separates an absent key from one stored as null; both are rejected, but with
        // different messages.
        if (!bundle.containsKey("projectName")) {
            throw new IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue");
        }

        @Nullable String projectName = bundle.getString("projectName");

        // getString returns null both for an explicit null and for a value of another type, so
        // either case ends here.
        if (projectName == null) {
            throw new IllegalArgumentException(
                    "Argument \"projectName\" is marked as non-null but was passed a null value."
            );
        }

        return new ProjectSplitsFragmentArgs(projectName);
    }

    public ProjectSplitsFragmentArgs(@NonNull String projectName) {
        this.projectName = projectName;
    }

    @Override
    @SuppressWarnings({"EqualsReplaceableByObjectsCall"})
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ProjectSplitsFragmentArgs that = (ProjectSplitsFragmentArgs) object;


            return Objects.equals(this.projectName, that.projectName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.projectName);
    }

    @Override
    public String toString() {
        // For example, a projectName of clips prints as
        // ProjectSplitsFragmentArgs(projectName=clips).
        return String.format("ProjectSplitsFragmentArgs(projectName=%s)", this.projectName);
    }
}
