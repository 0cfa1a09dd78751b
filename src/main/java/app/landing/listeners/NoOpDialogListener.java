/*
 * A dialog click listener whose onClick ignores its arguments and does nothing, so one stateless
 * INSTANCE can be shared everywhere.
 */
package app.landing.listeners;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

public final class NoOpDialogListener
        implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(@Nullable DialogInterface dialog, int which) {
    }
}
