/*
 * Base activity that gives PrivacyPolicyActivity its injected fields. generatedComponent() builds
 * an ActivityComponentManager on first use with double-checked locking, and onCreate casts the
 * resulting component to PrivacyPolicyActivityInjector and injects this instance before
 * super.onCreate runs. getDefaultViewModelProviderFactory hands ViewModel creation to
 * DefaultViewModelFactories.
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

import io.github.beltetec.screens.license.PrivacyPolicyActivity;

public abstract class BasePrivacyPolicyActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile is required by the double-checked locking in generatedComponent(); the lock alone covers only the
     * creating thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents double injection: onCreate flips it to true before calling inject.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            // componentLock serialises creation, so at most one ActivityComponentManager is
            // assigned per activity.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Each call reads the manager built once above and asks it for the component.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((PrivacyPolicyActivityInjector) generatedComponent()).inject((PrivacyPolicyActivity) this);
        }
        // super.onCreate runs only after injection, so the injected fields are present throughout
        // it.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Used when a ViewModelProvider is built from this activity without a factory argument.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
