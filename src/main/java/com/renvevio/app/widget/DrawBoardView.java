package com.renvevio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing board of DrawActivity: each finger stroke becomes a line in the current colour and width, on white.
 */
public class DrawBoardView extends View {

    /** One finished or running stroke with the pen it was drawn with. */
    public static final class Stroke {
        /**
         * Each stroke keeps its own colour and width, so a later pen change leaves earlier strokes
         * as drawn.
         */
        public final Path path = new Path();
        public final int color;
        public final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    private float strokeWidth = 10;

    public DrawBoardView(Context context) {
        this(context, null);
    }

    public DrawBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One Paint serves every stroke. These settings apply to all strokes, while colour and
        // width are set per stroke in onDraw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** The width in pixels of the strokes drawn from now on. */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * This returns the live list, not a copy. Changes made through it appear only after the next
     * invalidate.
     */
    public List<Stroke> getStrokes() {
        return strokes;
    }

    public void clear() {
        strokes.clear();
        invalidate();
    }

    /** The picture as it is on screen, white background included. */
    public Bitmap toBitmap() {
        // The size is at least 1×1 because createBitmap rejects a zero size, for example before
        // layout. Such a bitmap is then just white.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pen is read at touch down, so a colour or width change during a stroke
                // applies from the next stroke.
                Stroke stroke = new Stroke(color, strokeWidth);
                stroke.path.moveTo(event.getX(), event.getY());
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With no stroke yet, the point is dropped. Otherwise it extends the last stroke,
                // even one from an earlier gesture.
                if (!strokes.isEmpty()) {
                    strokes.get(strokes.size() - 1).path.lineTo(event.getX(), event.getY());
                }
                break;
            default:
                // Other actions, such as cancel or a second finger, are not consumed and do not
                // redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (Stroke stroke : strokes) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
    }
}
