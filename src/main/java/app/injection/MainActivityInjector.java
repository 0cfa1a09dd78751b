/*
 * Lets BaseActivity.onCreate inject MainActivity through the activity component.
 */
package app.injection;

import io.github.beltetec.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
