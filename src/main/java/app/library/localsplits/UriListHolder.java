package app.library.localsplits;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Collects items of type T and exposes the collected Uris as a list.
 */
public interface UriListHolder<T> {
	void addItem(T uriLike);

	void clear();

	ArrayList<Uri> getUris();

	void setCompletionCallback(j.i.a.a<j.d_2> callback);

}
