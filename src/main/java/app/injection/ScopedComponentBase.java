package app.injection;

import core.generated.GeneratedInjector;

/**
 * Base for the retained-scope component; adds no members of its own.
 */
public abstract class ScopedComponentBase
        implements g.a.a.b.a, g.a.a.c.c.a.a_2, g.a.a.c.c.b.d_2, GeneratedInjector {
}
