package androidx.constraintlayout.helper.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import ui.ContextTaskRunnable;

/**
 * Background job of the "提取手机壁纸" tool (run on its own thread): kind 6 saves the lock-screen
 * wallpaper (the home-screen one when no separate lock wallpaper is set) the same way as
 * {@link ContextTaskRunnable}.
 */
public final class ContextWorkRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ContextWorkRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every kind runs this job, and target must be a Context.
        switch (this.kind) {
            case 6:
            default:
                Context context = (Context) this.target;
                Bitmap bitmap = null;
                try {
                    WallpaperManager manager = WallpaperManager.getInstance(context);
                    // The result is null when no separate lock wallpaper is set, and then the
                    // home-screen drawable is used.
                    ParcelFileDescriptor lock = manager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
                    if (lock != null) {
                        bitmap = BitmapFactory.decodeFileDescriptor(lock.getFileDescriptor());
                        lock.close();
                    }
                    if (bitmap == null) {
                        bitmap = ContextTaskRunnable.toBitmap(manager.getDrawable());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even after a failure, with bitmap possibly null, so saveAndReport
                // always gets the outcome.
                ContextTaskRunnable.saveAndReport(context, bitmap);
                return;
        }
    }
}
