/*
 * Hilt base for ProjectSplitsFragment that injects its members once, on first attach.
 * injectFragment first replaces the host context with a fragment-bound wrapper, which getContext
 * then returns. It then asks the lazily created FragmentComponentManager for the component that
 * performs the injection. Inflated views also get a fragment-bound context, and a repeat attach
 * must come from the same activity.
 */
package io.github.beltetec.library.projectsplits;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.ProjectSplitsFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProjectSplitsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Holds the wrapped host context; null means injectFragment has not run yet, and this null
     * check gates the whole setup block.
     */
    public ContextWrapper componentContext;

    /**
     * Created on the first generatedComponent call; volatile so other threads see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor that guards the creation of componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_ProjectSplitsFragment(){}

    /**
     * Passes the layout id to Fragment so its default onCreateView inflates that layout.
     */
    public Hilt_ProjectSplitsFragment(int contentLayoutId){
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the attach as handled and requires a repeat attach to use the same activity; retained
        // fragments fail this check.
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
        // Once componentContext is set, any further call is a no-op, so calling injectFragment
        // from both attach overloads injects only once.
        injectFragment();
    }

    public final void injectFragment(){
        if (componentContext == null) {
            // super.getContext() is needed because this class's override would still return null
            // at this point.
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                // The object from generatedComponent() must implement ProjectSplitsFragmentInjector, or this cast
                // throws.
                ProjectSplitsFragmentInjector injector = (ProjectSplitsFragmentInjector) generatedComponent();
                injector.inject((ProjectSplitsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default ViewModel creation for this fragment through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates at most one component manager, even under
        // concurrent calls.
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
        // Views inflated through this inflater get a context wrapped with this fragment instead of
        // the superclass's plain one.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
