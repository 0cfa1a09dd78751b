package io.github.beltetec.library.project;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import e.q.c0;

import f.d.a.d.a;

import g.a.a.c.c.e_2;
import g.a.a.c.c.f_2;
import core.generated.b;

import io.github.beltetec.BaseTopFragment;

public abstract class Hilt_LibraryFragment extends BaseTopFragment implements b {

    public ContextWrapper componentContext;

    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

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
        // Both attach paths call injectFragment; only the first call does any work.
        super.f0(context);
        injectFragment();
    }

    public final void injectFragment(){
        // Injection happens at most once per instance, guarded by componentContext and injected.
        if (componentContext == null) {
            Context context = super.G();
            componentContext = new f_2(context, this);
            if (!injected) {
                injected = true;
                // The object from n() must implement LibraryFragmentInjector, or the cast throws.
                LibraryFragmentInjector injector = (LibraryFragmentInjector) n();
                injector.inject((LibraryFragment) this);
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
        // volatile plus the second null check inside the lock ensures a single e_2 per fragment
        // across threads.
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
    public LayoutInflater q0(Bundle savedInstanceState) {
        // Wraps the inflater so layouts inflated here use this fragment's component context.
        LayoutInflater inflater = N();
        return LayoutInflater.from(new f_2(inflater, this));
    }
}
