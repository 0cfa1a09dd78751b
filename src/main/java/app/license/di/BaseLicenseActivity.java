/*
 * Base activity that sets up dependency injection for LicenseActivity. onCreate casts the lazily
 * built activity component to LicenseActivityInjector and injects this instance, and ViewModels
 * requested without a factory go through the activity factory from DefaultViewModelFactories. The
 * cast to LicenseActivity means any other subclass throws ClassCastException on its first
 * onCreate.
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

import io.github.beltetec.screens.license.LicenseActivity;

public abstract class BaseLicenseActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a repeated onCreate on the same instance skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager.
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
            ((LicenseActivityInjector) generatedComponent()).inject((LicenseActivity) this);
        }
        // Injection comes before super.onCreate, so the injected fields are already set for
        // anything super.onCreate triggers.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelProvider uses this factory whenever it is built with this activity and no
        // explicit factory.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
