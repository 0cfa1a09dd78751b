/*
 * Holds the two navigation arguments for the local splits screen: a project name and a split type,
 * both required and non-null. fromBundle delegates to BundleParser, which throws
 * IllegalArgumentException when either key is absent or holds null. The constructor repeats the
 * null checks through Kotlin's Intrinsics. equals and hashCode compare both fields, so two
 * instances with equal values behave as the same key in hashed collections.
 */
package app.library.localsplits;

import android.os.Bundle;
import android.os.Parcelable;

import io.github.beltetec.splitsManager.SplitsManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class LocalSplitsFragmentArgs {
	public final String projectName;
	public final SplitsManager.SplitType splitType;

	public LocalSplitsFragmentArgs(String projectName,
	                               SplitsManager.SplitType splitType) {
		Intrinsics.checkNotNullParameter(projectName, "projectName");
		Intrinsics.checkNotNullParameter(splitType, "splitType");
		this.projectName = projectName;
		this.splitType = splitType;
	}

	public static final LocalSplitsFragmentArgs fromBundle(Bundle bundle) {
		return BundleParser.parse(bundle);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof LocalSplitsFragmentArgs) {
			LocalSplitsFragmentArgs that = (LocalSplitsFragmentArgs) other;

			return Intrinsics.areEqual(this.projectName, that.projectName) &&
					Intrinsics.areEqual(this.splitType, that.splitType);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The null branches cannot fire for a constructed instance, since the constructor rejects
		// nulls. The fields are combined with the usual factor of 31.
		int result = (projectName != null ? projectName.hashCode() : 0);
		result = 31 * result + (splitType != null ? splitType.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "LocalSplitsFragmentArgs(projectName=" + this.projectName + ", splitType=" + this.splitType + ")";
	}

	public static final class BundleParser {
		public static final LocalSplitsFragmentArgs parse(Bundle bundle) {
			Intrinsics.checkNotNullParameter(bundle, "bundle");
			// Set before any read, so the bundle unmarshals the SplitType value with this class's
			// loader.
			bundle.setClassLoader(LocalSplitsFragmentArgs.class.getClassLoader());
			String projectName;
			if (bundle.containsKey("projectName")) {
				projectName = bundle.getString("projectName");
				if (projectName == null) {
					throw new IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.");
				}
			} else {
				throw new IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue");
			}

			SplitsManager.SplitType splitType;
			if (bundle.containsKey("splitType")) {
				// Tests the declared class, not the stored value, so the outcome is the same for
				// every bundle.
				if (!Parcelable.class.isAssignableFrom(SplitsManager.SplitType.class) && !Serializable.class.isAssignableFrom(SplitsManager.SplitType.class)) {
					throw new UnsupportedOperationException(SplitsManager.SplitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				} else {
					// bundle.get returns the raw stored object, so a value of another type makes
					// this cast throw ClassCastException.
					splitType = (SplitsManager.SplitType) bundle.get("splitType");
					if (splitType == null) {
						throw new IllegalArgumentException("Argument \"splitType\" is marked as non-null but was passed a null value.");
					}

					return new LocalSplitsFragmentArgs(projectName, splitType);
				}
			} else {
				throw new IllegalArgumentException("Required argument \"splitType\" is missing and does not have an android:defaultValue");
			}
		}
	}
}
