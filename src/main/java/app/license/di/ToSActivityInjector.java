/*
 * BaseToSActivity.onCreate casts its component to this type and passes itself to inject.
 */
package app.license.di;

import io.github.beltetec.screens.license.ToSActivity;

public interface ToSActivityInjector {

    void inject(ToSActivity activity);
}
