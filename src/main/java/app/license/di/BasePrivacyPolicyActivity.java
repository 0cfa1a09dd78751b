package app.license.di;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.b.c.k_2;
import e.q.c0;

import io.github.beltetec.screens.license.PrivacyPolicyActivity;

public abstract class BasePrivacyPolicyActivity extends k_2
        implements g.a.b.b {
    /**
     * Volatile is required by the double-checked locking in n(); the lock alone covers only the
     * creating thread.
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
        // Guarded so a repeated onCreate on one instance does not inject twice; this must be a
        // PrivacyPolicyActivity.
        if (!injected) {
            injected = true;
            ((PrivacyPolicyActivityInjector) n()).inject((PrivacyPolicyActivity) this);
        }
        // Injection happens first, so fields are set before the superclass's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public c0.b m() {
        return f.d.a.d.a.l(this);
    }
}
