package app.license.di;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.b.c.k_2;
import e.q.c0;

import io.github.beltetec.screens.license.LicenseListActivity;

public abstract class BaseLicenseListActivity extends k_2
        implements g.a.b.b {
    /**
     * Volatile because n() reads it outside the lock; without it a thread could see a partly built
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
        // Injects at most once per instance; the cast throws ClassCastException unless this is a
        // LicenseListActivity.
        if (!injected) {
            injected = true;
            ((LicenseListActivityInjector) n()).inject((LicenseListActivity) this);
        }
        // Called after injection so fields are ready for the superclass's onCreate.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public c0.b m() {
        return f.d.a.d.a.l(this);
    }
}
