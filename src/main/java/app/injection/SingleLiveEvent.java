package app.injection;

import android.util.Log;

import e.q.r;
import e.q.s;

import java.util.concurrent.atomic.AtomicBoolean;

/** Live data that delivers each new value to a single observer only once. */
public final class SingleLiveEvent<T> extends r<T> {
    public static final String TAG;
    /**
     * Set by every new value and cleared by the first observer that receives it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        String name = SingleLiveEvent.class.getName();
        j.i.b.g_2.d(name, "SingleLiveEvent::class.java.name");
        TAG = name;
    }

    @Override
    public void f(e.q.l_2 owner, s<? super T> observer) {
        j.i.b.g_2.e(owner, "owner");
        j.i.b.g_2.e(observer, "observer");
        // Only a warning: registration still goes ahead, and the observers then race for each
        // value.
        if (e()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.f(owner, new s<T>() {
            @Override
            public final void c(T value) {
                // compareAndSet lets exactly one wrapped observer consume a value. Whichever
                // observer runs first receives it.
                if (pending.compareAndSet(true, false)) {
                    observer.c(value);
                }
            }
        });
    }

    @Override
    public void k(T value) {
        // Set before super.k so the flag is already true when observers are notified.
        pending.set(true);
        super.k(value);
    }
}
