package app.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates {@link GlideRequestBuilder}s and wraps
 * options in {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle,
                       RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of any other class are first copied into a new GlideRequestOptions, so the superclass
     * only ever receives this class.
     */
    @Override
    public void setRequestOptions(RequestOptions options) {
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().applyOptions(options);
        }

        super.setRequestOptions(options);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String source) {
        return asDrawable().load(source);
    }

    /**
     * Every builder made here is a GlideRequestBuilder, which keeps the casts above valid.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }
}
