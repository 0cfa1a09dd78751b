package app.injection;

import android.os.Bundle;

import core.generated.GeneratedComponent;

import e.q.c0;

import io.github.beltetec.MainActivity;

public abstract class BaseActivity extends e.b.c.k_2 implements GeneratedComponent {
  /**
   * Volatile so the unlocked null check in getInstance sees a fully built manager.
   */
  public volatile g.a.a.c.c.a componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object getInstance() {
    if (componentManager == null) {
      // Locks componentLock rather than this, so code that locks the activity cannot block
      // creation.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new g.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.getInstance();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The flag stops a second onCreate on the same object from injecting again. Injection runs
    // before super.onCreate.
    if (!injected) {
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
  public c0.b m() {
    return f.d.a.d.a.l(this);
  }
}
