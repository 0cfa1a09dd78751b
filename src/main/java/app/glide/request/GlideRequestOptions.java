/*
 * Mirrors GlideRequestBuilder for standalone option sets: each override calls the RequestOptions
 * method and casts the result back, so option chains stay typed as GlideRequestOptions.
 * GlideRequestManager.setRequestOptions converts options of any other class through applyOptions.
 * As a result, options passed through it reach the superclass as this class.
 */
package app.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Adds no fields, so every value set here lives in the RequestOptions state it inherits.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * Under autoClone, later option calls work on copies. The casts in the setters below rely on
     * those copies keeping this runtime class, which clone() preserves.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * The copy keeps the GlideRequestOptions type.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Locks these options under the RequestOptions rules for locking and returns the same object,
     * cast back. Lock an instance before sharing it between requests.
     */
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * Width and height pass through unchecked, as in the builder's override.
     */
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Typed entry to apply(). GlideRequestManager.setRequestOptions uses it to convert options of
     * another class.
     */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        // Calls super.apply directly, so it gives the same result as apply() under a name that
        // GlideRequestManager can call on a freshly created instance.
        return (GlideRequestOptions) super.apply(options);
    }

}
