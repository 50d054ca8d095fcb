package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * The host's part for runs and tests (Glide finds this class by name, as it finds the one its annotation processor
 * writes): Glide fetches pictures through the app's shared OkHttp client, so with the stand-in server's setting on
 * they come from this machine like every other request.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Glide builds this by name with a Context, and the context is not needed here.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace, rather than append, sends every GlideUrl load through the shared client instead
        // of Glide's own HttpUrlConnection loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(http.SharedHttpClient.get()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Modules declared in the manifest are not read, so only this registration applies.
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Nothing is excluded, so no library module is skipped.
        return Collections.emptySet();
    }
}
