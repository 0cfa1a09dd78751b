/*
 * Base activity that gets its activity component on first request and injects MainActivity before
 * the framework's onCreate runs. getInstance creates one ActivityComponentManager per activity
 * under componentLock and returns the component it manages. Default view-model creation is routed
 * through Hilt's activity factory.
 */
package app.injection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import core.generated.GeneratedComponent;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import io.github.beltetec.MainActivity;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponent {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object getInstance() {
    // Double-checked creation; the volatile field lets later reads skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (!injected) {
      // The flag limits injection to one call per instance; the cast below requires the concrete
      // class to be MainActivity.
      injected = true;
      ((MainActivityInjector) getInstance()).injectMainActivity((MainActivity) this);
    }
    super.onCreate(savedInstanceState);
  }

  public BaseActivity() {
  }

  public BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
