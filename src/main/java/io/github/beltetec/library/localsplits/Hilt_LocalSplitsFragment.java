package io.github.beltetec.library.localsplits;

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

public abstract class Hilt_LocalSplitsFragment extends Fragment implements b {

    /**
     * Stays null until the first attach; G() returns it, so it is null before then.
     */
    public ContextWrapper componentContext;

    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_LocalSplitsFragment(){}

    public Hilt_LocalSplitsFragment(int contentLayoutId){
        super(contentLayoutId);
    }

    /**
     * Sets H directly and checks that a second attach reuses the same activity; a retained
     * fragment moved to a new activity fails here.
     */
    @Override
    public void e0(Activity activity) {
        H = true;
        ContextWrapper componentContext = this.componentContext;
        a.c(
                componentContext == null || e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    @Override
    public void f0(Context context) {
        // After super.f0, a second injectFragment call is a no-op because componentContext is
        // already set.
        super.f0(context);
        injectFragment();
    }

    public final void injectFragment(){
        // Runs once per instance; injected also blocks a repeat if componentContext were ever
        // cleared.
        if (componentContext == null) {
            Context context = super.G();
            componentContext = new f_2(context, this);
            if (!injected) {
                injected = true;
                // n() must return an object implementing LocalSplitsFragmentListener, or this cast
                // throws.
                LocalSplitsFragmentListener injector = (LocalSplitsFragmentListener) n();
                injector.attachFragment((LocalSplitsFragment) this);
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
        // Double-checked locking on a volatile field, so at most one e_2 is created even when n()
        // is called from several threads.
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
        // Inflated views get a context wrapped with this fragment instead of the plain one from
        // N().
        LayoutInflater inflater = N();
        return LayoutInflater.from(new f_2(inflater, this));
    }
}
