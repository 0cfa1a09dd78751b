package io.github.beltetec.library.localsplits;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.library.localsplits.LocalSplitsFragmentListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LocalSplitsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach; getContext() returns it, so it is null before then.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_LocalSplitsFragment(){}

    public Hilt_LocalSplitsFragment(int contentLayoutId){
        super(contentLayoutId);
    }

    /**
     * Marks the attach as handled and checks that a second attach reuses the same activity; a retained
     * fragment moved to a new activity fails here.
     */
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
        // After super.onAttach, a second injectFragment call is a no-op because componentContext is
        // already set.
        super.onAttach(context);
        injectFragment();
    }

    public final void injectFragment(){
        // Runs once per instance; injected also blocks a repeat if componentContext were ever
        // cleared.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                // generatedComponent() must return an object implementing LocalSplitsFragmentListener, or this cast
                // throws.
                LocalSplitsFragmentListener injector = (LocalSplitsFragmentListener) generatedComponent();
                injector.attachFragment((LocalSplitsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so at most one component manager is created even
        // when generatedComponent() is called from several threads.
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
        // Inflated views get a context wrapped with this fragment instead of the plain one from
        // the superclass.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
