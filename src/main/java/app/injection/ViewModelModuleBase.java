package app.injection;

import core.generated.GeneratedInjector;

/**
 * Base for ViewModelImpl; adds no members of its own.
 */
public abstract class ViewModelModuleBase implements
        g.a.a.c.b.d_2.b,
        GeneratedInjector{
}
