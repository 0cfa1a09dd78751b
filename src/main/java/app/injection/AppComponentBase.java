/*
 * Combines the interfaces AppComponent must implement: handing out retained-component builders to
 * Hilt and injecting MainApplication.
 */
package app.injection;

import core.generated.GeneratedInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

public abstract class AppComponentBase
        implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedInjector,
        MainApplicationInjector {
        }
