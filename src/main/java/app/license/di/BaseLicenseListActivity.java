/*
 * Base activity for LicenseListActivity that injects dependencies once, early in onCreate, from an
 * activity component that generatedComponent() creates lazily under a lock. It also routes
 * ViewModel creation that has no explicit factory through DefaultViewModelFactories. Only
 * LicenseListActivity can extend it safely, because onCreate casts this to that type.
 */
package app.license.di;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import io.github.beltetec.screens.license.LicenseListActivity;

public abstract class BaseLicenseListActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile because generatedComponent() reads it outside the lock; without it a thread could see a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * A guard flag: after the first onCreate it is true, so later calls do not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            // The inner recheck matters: two threads may pass the outer check together, and only
            // the first to take the lock builds the manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((LicenseListActivityInjector) generatedComponent()).inject((LicenseListActivity) this);
        }
        // Fields are injected before the superclass creates its state, so they are usable during
        // super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This is the default that ViewModelProvider falls back to for this activity.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
