package androidx.constraintlayout.core.state;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvevio.app.xrichtext.XRichText;

/**
 * Image loader of the rich-text view: fetches each image with Glide. kind is the variant the caller asked for;
 * every variant loads the same way.
 */
public final class GlideImageLoader implements XRichText.ImageLoader {
    /**
     * kind is stored but never read.
     */
    public final int kind;

    public GlideImageLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void load(XRichText view, String url, XRichText.ImageTarget target) {
        // Glide.with(view) ties the load to the lifecycle of whatever hosts the view, so the load
        // stops when that host is gone.
        Glide.with(view).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                target.setImage(resource);
            }

            // Nothing is held here to release, because the drawable is handed straight to target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
