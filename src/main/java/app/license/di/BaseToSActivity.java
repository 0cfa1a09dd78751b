package app.license.di;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.b.c.k_2;
import e.q.c0;

import io.github.beltetec.screens.license.ToSActivity;

public abstract class BaseToSActivity extends k_2
        implements g.a.b.b {
    /**
     * Volatile so that n(), which checks it without locking, never sees a half-constructed
     * manager.
     */
    public volatile g.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object n() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.n();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // One injection per instance; the cast throws ClassCastException unless the concrete class
        // is ToSActivity.
        if (!injected) {
            injected = true;
            ((ToSActivityInjector) n()).inject((ToSActivity) this);
        }
        // Follows injection so the superclass's onCreate sees injected fields already set.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public c0.b m() {
        return f.d.a.d.a.l(this);
    }
}
