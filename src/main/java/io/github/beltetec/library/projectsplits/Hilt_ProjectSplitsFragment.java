package io.github.beltetec.library.projectsplits;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import e.q.c0;

import f.d.a.d.a;

import g.a.a.c.c.e_2;
import g.a.a.c.c.f_2;
import core.generated.b;

public abstract class Hilt_ProjectSplitsFragment extends Fragment implements b {

    public ContextWrapper componentContext;

    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_ProjectSplitsFragment(){}

    public Hilt_ProjectSplitsFragment(int contentLayoutId){
        super(contentLayoutId);
    }

    @Override
    public void e0(Activity activity) {
        // Sets H directly and requires a repeat attach to use the same activity; retained
        // fragments fail this check.
        H = true;
        ContextWrapper componentContext = this.componentContext;
        a.c(
                componentContext == null || e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    @Override
    public void f0(Context context) {
        // A second injectFragment call after this is a no-op once componentContext is set.
        super.f0(context);
        injectFragment();
    }

    public final void injectFragment(){
        // Runs once per instance; injected also prevents a second inject if componentContext were
        // cleared.
        if (componentContext == null) {
            Context context = super.G();
            componentContext = new f_2(context, this);
            if (!injected) {
                injected = true;
                // The object from n() must implement ProjectSplitsFragmentInjector, or this cast
                // throws.
                ProjectSplitsFragmentInjector injector = (ProjectSplitsFragmentInjector) n();
                injector.inject((ProjectSplitsFragment) this);
            }
        }
    }

    @Override
    public Context G() {
        return componentContext;
    }

    @Override
    public c0.b H() {
        return a.t(this);
    }

    @Override
    public final Object n() {
        // Double-checked locking on a volatile field creates at most one e_2, even under
        // concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.n();
    }


    @Override
    public LayoutInflater q0 (Bundle savedInstanceState) {
        // Views inflated through this inflater get a context wrapped with this fragment instead of
        // N()'s plain one.
        LayoutInflater inflater = N();
        return LayoutInflater.from(new f_2(inflater, this));
    }
}
