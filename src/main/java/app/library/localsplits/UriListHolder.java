/*
 * Contract for a collection of URI-like items: add, clear, list as Uris, delete selected files
 * with a callback.
 */
package app.library.localsplits;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public interface UriListHolder<T> {
	void addItem(T uriLike);

	void clear();

	ArrayList<Uri> getUris();

	void deleteSelectedFiles(Function0<Unit> callback);

}
