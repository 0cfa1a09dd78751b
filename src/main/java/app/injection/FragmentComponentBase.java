package app.injection;

import app.library.localsplits.LocalSplitsFragmentListener;
import app.library.di.LibraryFragmentInjector;
import app.navigation.ProjectSplitsFragmentInjector;
import app.customsplit.di.CustomSplitFragmentInjector;
import app.injection.screens.manualsplit.ManualSplitFragmentComponent;
import app.onesplit.OneSplitFragmentComponent;
import app.injection.screens.settings.SettingsFragmentComponent;

import core.generated.GeneratedInjector;

/**
 * A single fragment component implements the injector of every fragment screen, so FragmentImpl
 * must override each inject method, even those that do nothing.
 */
public abstract class FragmentComponentBase
        implements GeneratedInjector,
        g.a.a.c.b.b,
        LocalSplitsFragmentListener,
        LibraryFragmentInjector,
        ProjectSplitsFragmentInjector,
        CustomSplitFragmentInjector,
        ManualSplitFragmentComponent,
        OneSplitFragmentComponent,
        SettingsFragmentComponent {
}
