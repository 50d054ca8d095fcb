package com.renvevio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Function;

import toast.ToastUtils;

/**
 * Image steps shared by the picture tool screens (greyscale, blur, pencil sketch, sharpen, character art, nine-grid): loading a picked image, the
 * filters, and saving a result as a PNG in the public pictures folder followed by a media scan.
 */
final class ImageFilters {

    private ImageFilters() {
    }

    /** Decodes the picked image; null when it cannot be read. */
    static Bitmap load(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Both a null stream and data BitmapFactory cannot decode give null.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The image with its colour saturation removed (luma 0.299 R + 0.587 G + 0.114 B, alpha kept). */
    static Bitmap grey(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // One int per pixel, 4 bytes each: a 4000 x 3000 image needs about 48 MB for this array.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int v = luma(pixels[i]);
            // The alpha byte is kept through the mask; R, G and B all get the luma.
            pixels[i] = (pixels[i] & 0xff000000) | v << 16 | v << 8 | v;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    static int luma(int p) {
        // The weights sum to 1000, so white gives 255 and pure red gives 299 * 255 / 1000 = 76,
        // truncated by integer division.
        return (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
    }

    /** Unsharp mask: each channel pushed away from its 1-pixel blur by the given amount, clamped to 0-255. */
    static Bitmap sharpen(Bitmap source, float amount) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] blurred = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // Radius 1 is the mean of the 3 x 3 neighbourhood, clipped at the edges.
        blur(source, 1).getPixels(blurred, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int out = p & 0xff000000;
            // Shifts 0, 8 and 16 are blue, green and red; alpha was copied above.
            for (int shift = 0; shift <= 16; shift += 8) {
                int c = (p >> shift) & 0xff;
                // With c 100, blur 80 and amount 1, this gives 120; results outside 0-255 are
                // clamped on the next line.
                int v = Math.round(c + amount * (c - ((blurred[i] >> shift) & 0xff)));
                out |= Math.max(0, Math.min(255, v)) << shift;
            }
            pixels[i] = out;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Character art: the image in cells of columns across (cells twice as tall as wide), each cell's mean brightness
     * mapped to a character of chars (first = darkest), rows joined by newlines.
     */
    static String charArt(Bitmap source, int columns, String chars) {
        int w = source.getWidth();
        int h = source.getHeight();
        // The cell width is w / columns rounded up. With w 1000 and 80 columns, the cell is 13 px
        // and each row has 77 characters.
        int cell = Math.max(1, (w + columns - 1) / columns);
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        StringBuilder art = new StringBuilder();
        // Each text row covers 2 * cell pixels; with h 500 and cell 13 that is 20 lines.
        for (int top = 0; top < h; top += cell * 2) {
            for (int left = 0; left < w; left += cell) {
                int sum = 0;
                int n = 0;
                // Cells at the right and bottom edges are clipped, and n counts only real pixels,
                // so the mean stays correct.
                for (int y = top; y < Math.min(h, top + cell * 2); y++) {
                    for (int x = left; x < Math.min(w, left + cell); x++) {
                        sum += luma(pixels[y * w + x]);
                        n++;
                    }
                }
                // The mean is at most 255, so the index stays below chars.length(). A mean of 128
                // with 10 chars picks index 5.
                art.append(chars.charAt(sum / n * chars.length() / 256));
            }
            art.append('\n');
        }
        return art.toString();
    }

    /** The image cut into a 3 x 3 grid, row by row; the right and bottom tiles take the remainder. */
    static java.util.List<Bitmap> nine(Bitmap source) {
        java.util.List<Bitmap> tiles = new java.util.ArrayList<>();
        // Integer thirds: a width of 100 gives tiles 33, 33 and 34 wide.
        int tw = source.getWidth() / 3;
        int th = source.getHeight() / 3;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int w = col == 2 ? source.getWidth() - 2 * tw : tw;
                int h = row == 2 ? source.getHeight() - 2 * th : th;
                int[] pixels = new int[w * h];
                // The stride is the tile width because the buffer holds one tile only.
                source.getPixels(pixels, 0, w, col * tw, row * th, w, h);
                tiles.add(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
            }
        }
        return tiles;
    }

    /** Box blur of the given radius in pixels (two passes, horizontal then vertical); radius 0 copies. */
    static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] tmp = new int[w * h];
            // Two separable passes cost 2(2r + 1) reads per pixel instead of (2r + 1)^2.
            boxPass(pixels, tmp, w, h, radius, true);
            // The second pass writes back into pixels, which becomes the result.
            boxPass(tmp, pixels, w, h, radius, false);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the borders, and n counts the samples taken, so edge
                // pixels average fewer neighbours.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // >>> avoids sign extension; with >>, an alpha of 0xff would add -1.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each channel mean.
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** Pencil sketch: the grey image colour-dodged with its blurred negative. */
    static Bitmap sketch(Bitmap source) {
        Bitmap grey = grey(source);
        int w = grey.getWidth();
        int h = grey.getHeight();
        int[] base = new int[w * h];
        grey.getPixels(base, 0, w, 0, 0, w, h);
        int[] inverted = new int[w * h];
        for (int i = 0; i < base.length; i++) {
            // The colour bits are inverted and alpha is forced opaque.
            inverted[i] = 0xff000000 | (~base[i] & 0x00ffffff);
        }
        int[] blurred = new int[w * h];
        // Radius 6 averages a 13-pixel window in each direction.
        blur(Bitmap.createBitmap(inverted, w, h, Bitmap.Config.ARGB_8888), 6).getPixels(blurred, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int i = 0; i < base.length; i++) {
            // Only the blue byte is read; the image is grey, so all channels are equal.
            int front = blurred[i] & 0xff;
            int back = base[i] & 0xff;
            // This is colour dodge, back * 256 / (255 - front), with front 255 kept from dividing
            // by zero. Back 100 and front 55 give 128; back 200 and front 100 give 330, clamped to
            // 255.
            int v = front == 255 ? 255 : Math.min(255, (back << 8) / (255 - front));
            out[i] = 0xff000000 | v << 16 | v << 8 | v;
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Writes the bitmap as Pictures/示例应用/Image-HH-mm-ss.png, then scans it so galleries see it with the listener
     * made for the file's path. Returns the path, or null when writing failed.
     */
    static String save(Context context, Bitmap bitmap,
            Function<String, MediaScannerConnection.OnScanCompletedListener> listener) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "示例应用");
        // Locale.ROOT keeps the digits ASCII. A save within the same second overwrites the earlier
        // file.
        File file = new File(dir, "Image-" + new SimpleDateFormat("HH-mm-ss", Locale.ROOT).format(new Date()) + ".png");
        // The mkdirs result is not checked; if it fails, opening the file throws and null is
        // returned.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The listener is built from the path so its callback can report where the file went.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, listener.apply(file.getPath()));
        return file.getPath();
    }

    /** Saves the picture, then tells where once galleries have it, or tells that saving failed. */
    static void saveAndTell(Activity activity, Bitmap bitmap) {
        // The scan callback may arrive off the UI thread, so the toast is posted with
        // runOnUiThread; success is told only after the scan.
        if (save(activity, bitmap, path -> (scanned, uri) -> activity.runOnUiThread(
                () -> ToastUtils.showSuccessToast(activity, "已保存到：" + path).show())) == null) {
            // Failure is told at once, since no scan runs.
            ToastUtils.showToast(activity, "保存失败").show();
        }
    }
}
