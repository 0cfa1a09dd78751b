/*
 * Collects the interfaces that ActivityRetainedImpl implements, so a single retained-scope object
 * can build activity components and also expose its ActivityRetainedLifecycle to Hilt's retained
 * component manager.
 */
package app.injection;

import core.generated.GeneratedInjector;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public abstract class ScopedComponentBase
        implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedInjector {
}
