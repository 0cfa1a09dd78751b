/*
 * Base activity that injects ToSActivity. On the first onCreate it obtains the component from a
 * lazily created ActivityComponentManager, casts it to ToSActivityInjector and passes this, cast
 * to ToSActivity, to inject before the superclass runs. Factory-less ViewModel requests on this
 * activity go to DefaultViewModelFactories.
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

import io.github.beltetec.screens.license.ToSActivity;

public abstract class BaseToSActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that generatedComponent(), which checks it without locking, never sees a half-constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Becomes true on the first onCreate, before inject, so injection happens at most once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            // Only the thread that still finds null inside the lock creates the manager; others
            // reuse it.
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
            ((ToSActivityInjector) generatedComponent()).inject((ToSActivity) this);
        }
        // Injecting first means the fields are already filled when super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This is the fallback factory for ViewModelProvider calls on this activity that pass no
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
