/*
 * Base application holding the ApplicationComponentManager, whose supplier builds an AppComponent
 * around an ApplicationContextModule that wraps this application. onCreate injects
 * MainApplication's members before calling super.onCreate, so they are set when the superclass
 * startup runs. The cast requires the concrete class to be MainApplication.
 */
package app.injection;

import android.app.Application;

import core.generated.GeneratedComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import io.github.beltetec.MainApplication;

public abstract class BaseApplication extends Application implements GeneratedComponent {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponent(new ApplicationContextModule(BaseApplication.this));
            }
          });

  @Override
  public final Object getInstance() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((MainApplicationInjector) componentManager.generatedComponent())
            .injectMainApplication((MainApplication) this);
    super.onCreate();
  }
}
