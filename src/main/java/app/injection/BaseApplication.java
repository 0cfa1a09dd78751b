package app.injection;

import android.app.Application;

import core.generated.GeneratedComponent;

import io.github.beltetec.MainApplication;

public abstract class BaseApplication extends Application implements GeneratedComponent {
  /**
   * Created with the application object, so getInstance never needs lazy setup.
   */
  public final g.a.a.c.c.c componentManager =
      new g.a.a.c.c.c(
          new g.a.a.c.c.d_2() {

          });

  @Override
  public final Object getInstance() {
    return componentManager.getInstance();
  }

  @Override
  public void onCreate() {
    ((MainApplicationInjector) componentManager.getInstance())
            .injectMainApplication((MainApplication) this);
    super.onCreate();
  }
}
