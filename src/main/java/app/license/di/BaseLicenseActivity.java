package app.license.di;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.b.c.k_2;
import e.q.c0;

import io.github.beltetec.screens.license.LicenseActivity;

public abstract class BaseLicenseActivity extends k_2
        implements g.a.b.b {
    /**
     * Volatile so the double-checked creation in n() hands other threads a fully built manager.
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
        // injected stops a second injection on the same instance; the cast fails unless this is a
        // LicenseActivity.
        if (!injected) {
            injected = true;
            ((LicenseActivityInjector) n()).inject((LicenseActivity) this);
        }
        // Runs after injection, so injected fields are already set during the superclass's
        // onCreate work.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public c0.b m() {
        return f.d.a.d.a.l(this);
    }
}
