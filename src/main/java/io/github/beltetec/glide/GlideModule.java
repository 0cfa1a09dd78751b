package io.github.beltetec.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import kotlin.jvm.internal.Intrinsics;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");

        builder.setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).signature(new ObjectKey((short) (int) System.currentTimeMillis())));

        // Drawable loads get this transition, set up with 300 and false.
        DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade(300);
        builder.setDefaultTransitionOptions(Drawable.class, transition);
    }
}
