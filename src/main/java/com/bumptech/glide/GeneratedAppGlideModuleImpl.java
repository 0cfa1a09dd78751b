/*
 * Forwards Glide's app-module callbacks to one GlideModule built in the constructor and answers
 * the two package-private hooks itself.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.glide.request.GlideRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import io.github.beltetec.glide.GlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide finds the app's module through this class, by name: it applies the module's options and
 * makes every request manager a GlideRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModule appGlideModule;

    /**
     * The context argument is not used; the module is created without it.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * This method and getRequestManagerFactory carry no access modifier, so overriding them
     * requires this class to sit in Glide's own package.
     */
    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no library module from Glide's setup.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Constructor reference: every request manager Glide asks for is a GlideRequestManager
        // built from the arguments the factory receives.
        return GlideRequestManager::new;
    }
}
