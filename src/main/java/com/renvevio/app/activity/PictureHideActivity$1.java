package com.renvevio.app.activity;

import android.graphics.Bitmap;

/**
 * PictureHideActivity's worker: builds the hidden picture (a PNG that shows the front image
 * on a white background and the back image on a black one) off the main thread, reporting progress per row.
 * For grey levels f (front) and b (back) in 0..1 each pixel gets alpha a = 1 - f + b and grey b / a.
 */
public class PictureHideActivity$1 implements Runnable {
    public final PictureHideActivity this$0;
    public final PictureHideActivity outer;
    private final Bitmap front;
    private final Bitmap back;

    public PictureHideActivity$1(PictureHideActivity activity, Bitmap front, Bitmap back) {
        this.this$0 = activity;
        this.outer = activity;
        this.front = front;
        this.back = back;
    }

    @Override
    public void run() {
        int w = front.getWidth();
        int h = front.getHeight();
        // The back image is stretched to the front's size so rows line up; the output takes the
        // front's dimensions.
        Bitmap backScaled = Bitmap.createScaledBitmap(back, w, h, true);
        int[] f = new int[w];
        int[] b = new int[w];
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            front.getPixels(f, 0, w, 0, y, w, 1);
            backScaled.getPixels(b, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                // The front is lifted to 128..255 and the back lowered to 0..127, so alpha stays in 1..255.
                int fg = 128 + grey(f[x]) / 2;
                int bg = grey(b[x]) / 2;
                int alpha = 255 - fg + bg;
                // Example: front grey 200 gives fg 228, back grey 100 gives bg 50, so alpha is 77
                // and v is 12750 / 77 = 165.
                int v = Math.min(255, bg * 255 / alpha);
                out[y * w + x] = alpha << 24 | v << 16 | v << 8 | v;
            }
            // Progress goes to the main thread every 32 rows and on the last row, so it ends at
            // 1.0; for h = 100 rows 0, 32, 64, 96 and 99 report.
            if (y % 32 == 0 || y == h - 1) {
                this$0.runOnUiThread(new ProgressUpdateRunnable(this, (y + 1) / (float) h));
            }
        }
        Bitmap result = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        this$0.runOnUiThread(() -> this$0.showResult(result));
    }

    /**
     * Rec. 601 luma weights summing to 1000, so white stays 255 and black 0.
     */
    private static int grey(int color) {
        return (((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114) / 1000;
    }
}
