/*
 * Gathers the interfaces a fragment component must implement, so FragmentImpl in AppComponent can
 * act as Hilt's fragment entry point for view-model factories and as the injector for each screen.
 * FragmentImpl implements every listed inject method, but it assigns members only for the settings
 * and library fragments.
 */
package app.injection;

import app.library.localsplits.LocalSplitsFragmentListener;
import app.library.di.LibraryFragmentInjector;
import app.navigation.ProjectSplitsFragmentInjector;
import app.customsplit.di.CustomSplitFragmentInjector;
import app.injection.screens.manualsplit.ManualSplitFragmentComponent;
import app.onesplit.OneSplitFragmentComponent;
import app.injection.screens.settings.SettingsFragmentComponent;

import core.generated.GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FragmentComponentBase
        implements GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        LocalSplitsFragmentListener,
        LibraryFragmentInjector,
        ProjectSplitsFragmentInjector,
        CustomSplitFragmentInjector,
        ManualSplitFragmentComponent,
        OneSplitFragmentComponent,
        SettingsFragmentComponent {
}
