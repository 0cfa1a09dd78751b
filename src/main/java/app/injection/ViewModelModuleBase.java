/*
 * Groups the Hilt view-model component interfaces that ViewModelImpl implements, including the
 * entry point that exposes its view-model map.
 */
package app.injection;

import core.generated.GeneratedInjector;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelModuleBase implements
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedInjector{
}
