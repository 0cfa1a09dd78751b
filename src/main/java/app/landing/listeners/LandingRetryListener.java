package app.landing.listeners;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import io.github.beltetec.screens.landing.LandingFragment;

/**
 * Ignores dialog and which, so every button it is attached to calls fragment.pickVideo().
 */
public final class LandingRetryListener implements DialogInterface.OnClickListener {
    public final LandingFragment fragment;

    public LandingRetryListener(LandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@Nullable DialogInterface dialog, int which) {
        fragment.pickVideo();
    }
}
