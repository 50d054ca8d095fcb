package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Color;

import info.PixelFilter;
import voice.VoiceListenerHost;

/**
 * The bitmap field holds an EventTime when used through invoke and a Bitmap when used through
 * apply.
 */
public final class PixelTransformCallback implements VoiceListenerHost.VoiceSelectListener, PixelFilter.Callback {
	public final Object bitmap;
	public final Object pixels;
	public final int rowWidth;

	@Override
	public final void invoke(Object obj) {
		AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) bitmap;
		((AnalyticsListener) obj).onIntSet(eventTime, rowWidth);
	}

	@Override
	public final void apply(int i, int i2, int i3, int i4, int i5, int i6) {
		Bitmap bitmap = (Bitmap) this.bitmap;
		int[] iArr = (int[]) pixels;
		int pixel = bitmap.getPixel(i, i2);
		int red = Color.red(pixel);
		int green = Color.green(pixel);
		int blue = Color.blue(pixel);
		// rowWidth is the row stride: pixel (3, 2) with rowWidth 10 lands at index 23.
		int i7 = rowWidth;
		// scale each channel so that the given reference values map to 255
		iArr[(i2 * i7) + i] = Color.argb(255, (int) (255.0f / ((float) i4 / red)), (int) (255.0f / ((float) i5 / green)), (int) (255.0f / ((float) i6 / blue)));
	}

	public PixelTransformCallback(int i, Object obj, Object obj2) {
		this.bitmap = obj;
		this.pixels = obj2;
		this.rowWidth = i;
	}
}
