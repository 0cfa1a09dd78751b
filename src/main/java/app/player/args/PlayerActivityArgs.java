/*
 * Immutable wrapper for the single required filePath argument. fromBundle checks first that the
 * key is present and then that its string value is non-null, throwing IllegalArgumentException in
 * either case. Equality, hash and text form all derive from filePath alone.
 */
package app.player.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Args class for PlayerActivity.
 */
public final class PlayerActivityArgs {

    @NonNull
    public final String filePath;

    @NonNull
    public static PlayerActivityArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader must be set before getString so that the Bundle can unparcel its
        // contents.
        bundle.setClassLoader(PlayerActivityArgs.class.getClassLoader());

        if (!bundle.containsKey("filePath")) {
            throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
        }
        @Nullable String filePath = bundle.getString("filePath");

        // Also reached when the key holds a non-String value, because getString then returns null.
        if (filePath == null) {
            throw new IllegalArgumentException(
                    "Argument \"filePath\" is marked as non-null but was passed a null value."
            );
        }

        return new PlayerActivityArgs(filePath);
    }

    public PlayerActivityArgs(@NonNull String filePath) {
        this.filePath = filePath;
    }

    @Override
    @SuppressWarnings({"EqualsReplaceableByObjectsCall"})
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            PlayerActivityArgs that = (PlayerActivityArgs) object;


            // Same class and the same path string means equal; a subclass instance never equals
            // this one because getClass is compared.
            return Objects.equals(filePath, that.filePath);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(filePath);
    }

    @Override
    public String toString() {
        // A filePath of a/b.mp4, for example, gives PlayerActivityArgs(filePath=a/b.mp4).
        return String.format("PlayerActivityArgs(filePath=%s)", filePath);
    }
}
