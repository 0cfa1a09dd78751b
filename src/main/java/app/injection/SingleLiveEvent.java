/*
 * LiveData that delivers each value set through setValue at most once, using an atomic pending
 * flag. setValue raises the flag, and each observer is wrapped so that only the wrapper that
 * clears the flag forwards the value. Registering while an active observer exists only logs a
 * warning.
 */
package app.injection;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/** Live data that delivers each new value to a single observer only once. */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG;
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        String name = SingleLiveEvent.class.getName();
        TAG = name;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // compareAndSet lets exactly one wrapper win per value, so with several observers
                // the first one notified gets it. When LiveData replays the latest value to an
                // observer that becomes active again, the flag is already false, so the value is
                // not delivered twice.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Set before super.setValue so the flag is already true when observers are notified.
        pending.set(true);
        super.setValue(value);
    }
}
