/*
 * Declares the views and the SplitsManager slot of the splits host layout. A subclass passes the
 * mapped views in and implements setSplitsManager. In SplitsBinding3, the manager's state decides
 * whether bottomNavigation is shown.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.github.beltetec.splitsManager.SplitsManager;

public abstract class SplitsBaseBinding extends ViewDataBinding {


    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    /**
     * Filled from the topAppBar argument, so the top app bar is reached through the name toolbar.
     */
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public SplitsManager mSplitsManager;

    public SplitsBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
        , androidx.fragment.app.FragmentContainerView navHostFragment
        , com.google.android.material.appbar.MaterialToolbar topAppBar) {
        super( _bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.toolbar = topAppBar;
    }

    public abstract void setSplitsManager(SplitsManager SplitsManager);
}
