/*
 * A dialog click listener that opens the system details screen for this app whichever button is
 * pressed. The fragment passed to it supplies both the package name and the startActivity call.
 */
package app.landing.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;

import io.github.beltetec.screens.landing.LandingFragment;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    public final LandingFragment fragment;

    public OpenAppSettingsListener(LandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@Nullable DialogInterface dialog, int which) {
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click after detaching fails here.
        Activity activity = fragment.requireActivity();
        Context context = activity.getApplicationContext();
        // A package-scheme URI with a null fragment part, such as package:<name>, tells the
        // details screen which app to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        fragment.startActivity(intent);
    }
}
