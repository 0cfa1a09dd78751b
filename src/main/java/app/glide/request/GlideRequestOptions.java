package app.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import f.c.a.k.j_2;
import f.c.a.k.p.i_2;
import f.c.a.o.e_2;

/**
 * Options subclass whose chained methods keep the GlideRequestOptions type. Each cast requires the
 * superclass call to return an instance of this class, or it throws ClassCastException.
 */
public final class GlideRequestOptions extends e_2 implements Cloneable {

    @Override
    public f.c.a.o.a b(f.c.a.o.a options) {
        return (GlideRequestOptions) super.b(options);
    }

    @Override
    public f.c.a.o.a c() {
        return (GlideRequestOptions) super.c();
    }

    /**
     * Copies through d_5, so clone() and d_5() share one copy path and result type.
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public f.c.a.o.a d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public f.c.a.o.a e(Class resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public f.c.a.o.a f(i_2 cacheStrategy) {
        return (GlideRequestOptions) super.f(cacheStrategy);
    }

    @Override
    public f.c.a.o.a g(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.g(downsampleStrategy);
    }

    /**
     * Sets x on this instance and returns it. Unlike the other methods here, it makes no
     * superclass call.
     */
    @Override
    public f.c.a.o.a i() {
        x = true;
        return this;
    }

    @Override
    public f.c.a.o.a j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public f.c.a.o.a k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public f.c.a.o.a l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public f.c.a.o.a n(int width, int height) {
        return (GlideRequestOptions) super.n(width, height);
    }

    @Override
    public f.c.a.o.a o(Priority priority) {
        return (GlideRequestOptions) super.o(priority);
    }

    @Override
    public f.c.a.o.a q(j_2 option, Object value) {
        return (GlideRequestOptions) super.q(option, value);
    }

    @Override
    public f.c.a.o.a r(f.c.a.k.i_2 key) {
        return (GlideRequestOptions) super.r(key);
    }

    @Override
    public f.c.a.o.a s(boolean flag) {
        return (GlideRequestOptions) super.s(flag);
    }

    @Override
    public f.c.a.o.a v(boolean flag) {
        return (GlideRequestOptions) super.v(flag);
    }

    /**
     * Typed entry to b(). GlideRequestManager.s uses it to convert options of another class.
     */
    public GlideRequestOptions applyOptions(f.c.a.o.a<?> options) {
        return (GlideRequestOptions) super.b(options);
    }

}
