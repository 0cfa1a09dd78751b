/*
 * Injects OneSplitFragment through Hilt when it attaches. injectFragment wraps the host context
 * once and has a lazily built fragment component fill the concrete fragment's members. getContext
 * and the layout inflater both rely on a FragmentContextWrapper tied to this fragment, and
 * ViewModels come from Hilt's fragment factory.
 */
package io.github.beltetec.screens.onesplit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onesplit.OneSplitFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.github.beltetec.BaseTopFragment;

public abstract class Hilt_OneSplitFragment extends BaseTopFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set just before the injection call, so the members are injected at most once per fragment
     * instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // Marks the attach as handled and fails if a later attach uses a different activity, which happens
        // with retained fragments.
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // On the first attach componentContext is still null and the check passes; a later attach
        // must come from the activity the wrapper was built for.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads call injectFragment; once componentContext is set, any further call is a
        // no-op.
        injectFragment();
    }

    public final void injectFragment(){
        if (componentContext == null) {
            // super.getContext() is used because the override below returns componentContext,
            // which is still null here.
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                // generatedComponent() must yield a OneSplitFragmentComponent, or this cast throws.
                OneSplitFragmentComponent injector = (OneSplitFragmentComponent) generatedComponent();
                // The cast throws ClassCastException unless the concrete instance is a
                // OneSplitFragment.
                injector.injectOneSplitFragment((OneSplitFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null until the first attach, since componentContext is only assigned in injectFragment.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        // volatile plus the re-check under the lock means only one component manager is ever built per fragment.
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
        // Views inflated for this fragment see a context wrapper bound to it, like the one
        // getContext returns.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
