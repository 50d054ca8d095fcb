package androidx.activity;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's background runnable started on its own thread from the "me" page's profile card:
 * kind 2 clears Glide's disk cache of the images the app has loaded (Glide requires a background
 * thread for this).
 */
public final class DiskCacheClearRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DiskCacheClearRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every kind, not only 2, clears the disk cache, and target must be a Context.
        switch (this.kind) {
            case 2:
            default:
                // Glide throws if this runs on the main thread.
                Glide.get((Context) this.target).clearDiskCache();
                return;
        }
    }
}
