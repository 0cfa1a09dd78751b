/*
 * Long-click counterpart of PositionClickListener: forwards a position captured at construction
 * and the pressed view to LongClickCallback.
 */
package app.ui.listeners;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
	public final LongClickCallback callback;
	public final int position;

	public interface LongClickCallback {
		boolean onItemLongClick(int position, View view);
	}

	public PositionLongClickListener(LongClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View view) {
		// Returns the callback's boolean unchanged, which tells Android whether the long click was
		// consumed.
		return callback.onItemLongClick(position, view);
	}


}
