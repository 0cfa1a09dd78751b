package app.injection;

import core.generated.GeneratedInjector;

/**
 * Base for AppComponent; it adds only the application injector.
 */
public abstract class AppComponentBase
        implements g.a.a.c.c.b.b_2,
        GeneratedInjector,
        MainApplicationInjector {
        }
