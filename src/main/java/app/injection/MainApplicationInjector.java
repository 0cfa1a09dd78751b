/*
 * Lets BaseApplication.onCreate have AppComponent assign MainApplication's settings.
 */
package app.injection;

import io.github.beltetec.MainApplication;

public interface MainApplicationInjector {
    void injectMainApplication(MainApplication mainApplication);
}
