/*
 * Hilt base for LibraryFragment that performs member injection on the first attach. It first wraps
 * the host context in a fragment-bound wrapper, and getContext then returns that wrapper. It then
 * injects through a component taken from a lazily built FragmentComponentManager. The layout
 * inflater is rewrapped for this fragment, and any later attach is accepted only if it comes from
 * the same activity.
 */
package io.github.beltetec.library.project;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.library.di.LibraryFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.github.beltetec.BaseTopFragment;

public abstract class Hilt_LibraryFragment extends BaseTopFragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until injectFragment runs; because getContext returns it, the fragment reports a
     * null context before attach.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set once injection has run, so the injector is never invoked twice for this instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach already led into injectFragment, this second call finds
        // componentContext set and does nothing.
        injectFragment();
    }

    public final void injectFragment(){
        if (componentContext == null) {
            // The superclass is called directly because this class's getContext override would
            // still return the null componentContext here.
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                // The object from generatedComponent() must implement LibraryFragmentInjector, or the cast throws.
                LibraryFragmentInjector injector = (LibraryFragmentInjector) generatedComponent();
                injector.inject((LibraryFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the factory that builds this fragment's ViewModels when no other
        // factory is given.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        // volatile plus the second null check inside the lock ensures a single component manager per fragment
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
