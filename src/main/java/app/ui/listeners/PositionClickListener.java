/*
 * Click listener bound to a position captured at construction. onClick forwards that position and
 * the clicked view to ClickCallback.
 */
package app.ui.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    /**
     * Fixed at construction and not re-read at click time, so a listener must be replaced if its
     * item moves.
     */
    public final int position;

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

}
