package io.github.beltetec.screens.customsplit;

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

public abstract class Hilt_CustomSplitFragment extends BaseTopFragment implements b {

    public ContextWrapper componentContext;

    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void e0(Activity activity) {
        // Sets H directly and fails if a later attach uses a different activity, which happens
        // with retained fragments.
        H = true;
        ContextWrapper componentContext = this.componentContext;
        a.c(
                componentContext == null || e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    @Override
    public void f0(Context context) {
        // Whichever attach path runs first injects; the other then finds componentContext set and
        // does nothing.
        super.f0(context);
        injectFragment();
    }

    public final void injectFragment(){
        // Injection runs at most once per instance, guarded by componentContext and the injected
        // flag.
        if (componentContext == null) {
            Context context = super.G();
            componentContext = new f_2(context, this);
            if (!injected) {
                injected = true;
                // n() must yield a CustomSplitFragmentInjector, or this cast throws.
                CustomSplitFragmentInjector injector = (CustomSplitFragmentInjector) n();
                injector.inject((CustomSplitFragment) this);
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
        // volatile plus the re-check under the lock means only one e_2 is ever built per fragment.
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
        // Wraps the inflater so inflated layouts see this fragment's component context.
        LayoutInflater inflater = N();
        return LayoutInflater.from(new f_2(inflater, this));
    }
}
