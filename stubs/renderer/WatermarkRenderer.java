package renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.List;

import watermark.WatermarkText;

/**
 * Small stand-in for AndroidWM's Watermark builder (huangyz0918/AndroidWM, not served by any
 * registry here; written from its callers, under the names they use). Draws the watermark texts on
 * a copy of the background picture, rotated by their angle; in tile mode each text is repeated
 * over the whole picture. The result is in {@link #result}. Picture watermarks are not drawn.
 */
public class WatermarkRenderer {

    public final Bitmap result;

    public WatermarkRenderer(Context context, Bitmap background, List<?> images, WatermarkText text,
                             List<WatermarkText> texts, boolean tileMode) {
        result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float density = context.getResources().getDisplayMetrics().density;
        if (text != null) {
            draw(canvas, text, density, tileMode);
        }
        if (texts != null) {
            for (WatermarkText each : texts) {
                draw(canvas, each, density, tileMode);
            }
        }
    }

    private static void draw(Canvas canvas, WatermarkText text, float density, boolean tileMode) {
        Bitmap mark = textBitmap(text, density);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.save();
        canvas.rotate((float) text.placement.angle, width / 2f, height / 2f);
        if (tileMode) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(mark, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            // The rotated canvas must still cover every corner of the picture.
            float reach = (float) Math.hypot(width, height);
            canvas.drawRect(-reach, -reach, width + reach, height + reach, paint);
        } else {
            // Untiled text always lands at the picture's top-left corner in this stub, turned only
            // by the angle; AndroidWM places a text watermark at its position's relative x and y.
            canvas.drawBitmap(mark, 0, 0, null);
        }
        canvas.restore();
        mark.recycle();
    }

    /** The text on a transparent bitmap, one line per line of the text (empty lines included). */
    private static Bitmap textBitmap(WatermarkText text, float density) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.color);
        paint.setAlpha(Math.max(0, Math.min(255, text.alpha)));
        paint.setTextSize(Math.max(1f, (float) text.size * density));
        String[] lines = text.text.split("\n", -1);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, paint.measureText(line));
        }
        int width = Math.max(1, (int) Math.ceil(widest));
        int height = Math.max(1, (int) Math.ceil(lineHeight * lines.length));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, -metrics.ascent + i * lineHeight, paint);
        }
        return bitmap;
    }
}
