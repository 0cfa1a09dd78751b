/*
 * Sets Glide's app-wide defaults for every request: images are cached on disk in both source and
 * transformed form, a clock-based signature is attached, and drawables cross-fade.
 */
package io.github.beltetec.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The signature is the current time cut to 16 bits and taken once, so cache keys stay
        // stable within a run but differ between runs whose start times differ modulo 65,536 ms.
        builder.setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).signature(new ObjectKey((short) System.currentTimeMillis())));

        // Drawable loads cross-fade over 300 ms.
        DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade(300);
        builder.setDefaultTransitionOptions(Drawable.class, transition);
    }
}
