package app.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import f.c.a.f_2;
import f.c.a.g_2;
import f.c.a.l.h_2;
import f.c.a.l.m_2;
import f.c.a.o.e_2;

/**
 * Request manager that creates {@link GlideRequestBuilder}s and wraps
 * options in {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends g_2 {

    public GlideRequestManager(f.c.a.c glide, h_2 lifecycle,
                       m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of any other class are first copied into a new GlideRequestOptions, so super.s only
     * ever receives this class.
     */
    @Override
    public void s(e_2 options) {
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().applyOptions(options);
        }

        super.s(options);
    }

    @Override
    public f_2 m() {
        return (GlideRequestBuilder) l(Bitmap.class).x_3(
                p);
    }

    @Override
    public f_2 n() {
        return (GlideRequestBuilder) l(Drawable.class);
    }

    @Override
    public f_2 p(String source) {
        f_2 builder = n();
        builder.C(source);
        return (GlideRequestBuilder) builder;
    }

    /**
     * Every builder made here is a GlideRequestBuilder, which keeps the casts in m, n and p valid.
     */
    @Override
    public f_2 l(Class resourceClass) {
        return new GlideRequestBuilder<>(e_4, this, resourceClass, f_4);
    }
}
