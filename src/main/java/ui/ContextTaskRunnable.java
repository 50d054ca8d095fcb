package ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.info.AppDialogUtil;
import toast.ToastUtils;

/**
 * Background job of the "提取手机壁纸" tool (run on its own thread): kind 4 saves the home-screen
 * wallpaper as a PNG under /示例应用/图片/, then closes the progress dialog and reports the path on
 * the main thread.
 */
public final class ContextTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ContextTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
            // Every kind runs this branch. target must be a Context, or the cast throws.
            default:
                Context context = (Context) this.target;
                Bitmap bitmap = null;
                try {
                    // getDrawable can throw, for example a SecurityException without storage
                    // access. That failure reaches saveAndReport as a null bitmap.
                    bitmap = toBitmap(WallpaperManager.getInstance(context).getDrawable());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // This runs even with a null bitmap, so the progress dialog is always closed.
                saveAndReport(context, bitmap);
                return;
        }
    }

    /** Draws drawable into a bitmap of its intrinsic size (at least 1x1); null gives null. */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A bitmap drawable's own bitmap is returned without a copy. Recycling it would also break
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic size is -1 for drawables without one, such as a plain colour. max(1, ...)
        // keeps createBitmap from throwing and gives 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Saves bitmap as /示例应用/图片/Wallpaper-HH-mm-ss.png, then on the main thread closes the progress dialog and toasts the result. */
    public static void saveAndReport(Context context, Bitmap bitmap) {
        // The name uses the default time zone, so two saves in the same second get the same name.
        String path = AppDialogUtil.saveBitmap(bitmap, "/示例应用/图片/", "Wallpaper-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
        new Handler(Looper.getMainLooper()).post(() -> {
            // Dismissing the dialog and showing a toast touch views, so they are posted to the
            // main looper.
            AppDialogUtil.progressDialog.dismiss();
            // A null path counts as a failed save.
            if (path == null) {
                ToastUtils.makeError(context, "壁纸提取失败").show();
            } else {
                ToastUtils.makeSuccess(context, "已保存到" + path).show();
            }
        });
    }
}
