package io.github.beltetec.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import f.c.a.d_2;
import f.c.a.h_2;
import f.c.a.k.p.i_2;
import f.c.a.k.r.e.c;
import f.c.a.m.a;
import f.c.a.o.e_2;
import f.c.a.p.b;

import j.i.b.g_2;

public final class GlideModule extends a {
    @Override
    public void b(Context context, d_2 builder) {
        g_2.e(context, "context");
        g_2.e(builder, "builder");

        // The resulting options are built but not applied to the builder
        ((e_2) new e_2().f(i_2.a)).r(new b((short) (int) System.currentTimeMillis()));

        // Drawable loads get this transition, set up with 300 and false.
        h_2 transition = new c();
        transition.e = new f.c.a.o.h.a(300, false);
        builder.a.put(Drawable.class, transition);
    }
}
