package app.glide.request;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import f.c.a.f_2;
import f.c.a.g_2;
import f.c.a.k.j_2;
import f.c.a.k.p.i_2;
import f.c.a.o.d_2;

import java.util.ArrayList;

/**
 * Request builder whose option methods return this subclass.
 *
 * @param <TranscodeType> The type of resource that should be decoded from the
 *                        underlying data.
 */
public class GlideRequestBuilder<TranscodeType> extends f_2<TranscodeType>
        implements Cloneable {

    public GlideRequestBuilder(f.c.a.c glide, g_2 requestManager,
                Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * Stores the model in J and sets M on this builder and returns the same builder without
     * copying. A later B or C call on it replaces the earlier model.
     */
    @Override
    public f_2 B(Object model) {
        J = model;
        M = true;
        return this;
    }

    @Override
    public f_2 C(String model) {
        J = model;
        M = true;
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Routes through x_3 rather than super.b, so b() and x_3() apply options the same way.
     */
    @Override
    public f.c.a.o.a b(f.c.a.o.a options) {
        return (GlideRequestBuilder<TranscodeType>) super.x_3(options);
    }

    /**
     * Delegates to clone() so the copy keeps the GlideRequestBuilder type.
     */
    @Override
    public f.c.a.o.a d_5() {
        return clone();
    }

    @Override
    public f.c.a.o.a e(Class resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.e(resourceClass);
    }

    @Override
    public f.c.a.o.a f(i_2 cacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(cacheStrategy);
    }

    @Override
    public f.c.a.o.a g(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.g(downsampleStrategy);
    }

    @Override
    public f.c.a.o.a j() {
        return (GlideRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    public f.c.a.o.a k() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public f.c.a.o.a l() {
        return (GlideRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public f.c.a.o.a n(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.n(width, height);
    }

    @Override
    public f.c.a.o.a o(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.o(priority);
    }

    @Override
    public f.c.a.o.a q(j_2 option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.q(option, value);
    }

    @Override
    public f.c.a.o.a r(f.c.a.k.i_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.r(key);
    }

    @Override
    public f.c.a.o.a s(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.s(flag);
    }

    @Override
    public f.c.a.o.a v(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.v(flag);
    }

    /**
     * A null listener is ignored. K is created on the first non-null listener. Listeners
     * accumulate in call order, duplicates included.
     */
    @Override
    public f_2 w(d_2 listener) {
        if (listener != null) {
            if (K == null) {
                K = new ArrayList<>();
            }
            K.add(listener);
        }
        return this;
    }

    @Override
    public f_2 x_3(f.c.a.o.a options) {
        return (GlideRequestBuilder<TranscodeType>) super.x_3(options);
    }

}
