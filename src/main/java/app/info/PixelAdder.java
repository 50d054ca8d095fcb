/*
 * Serves as AppInfoLoader's pixel callback. It adds per-channel deltas to a bitmap pixel, caps
 * each channel at 255, and writes the opaque result into a row-major int array of the given width.
 */
package app.info;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class PixelAdder implements AppInfoLoader.PixelCallback {
	public final Bitmap bitmap;
	public final int[] pixels;
	public final int width;

	public PixelAdder(Bitmap bitmap, int[] pixels, int width) {
		this.bitmap = bitmap;
		this.pixels = pixels;
		this.width = width;
	}

	@Override
	public void addPixel(int x, int y, int alpha, int dr, int dg, int db) {
		int pixel = bitmap.getPixel(x, y);
		int currentR = Color.red(pixel);
		int currentG = Color.green(pixel);
		int currentB = Color.blue(pixel);

		int newR = Math.min(255, currentR + dr);
		int newG = Math.min(255, currentG + dg);
		int newB = Math.min(255, currentB + db);

		// With a width of 100, pixel (3, 2) maps to index 2*100+3 = 203.
		int index = y * width + x;
		pixels[index] = Color.argb(255, newR, newG, newB);
	}
}
