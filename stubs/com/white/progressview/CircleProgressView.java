package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small stand-in for the com.white ProgressView library, which is not served by any registry
 * here; written from its callers. Draws progress 0..100 as a horizontal bar: a grey track with the
 * reached part in the reach colour.
 */
public class CircleProgressView extends View {

    private static final int TRACK_COLOR = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int reachColor = Color.parseColor("#2196F3");

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the progress, kept within 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the colour value (not a resource id) of the reached part. */
    public void setReachBarColor(int color) {
        reachColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height is a 4dp bar.
        int height = Math.round(4 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a flat bar, unlike the library's CircleProgressView, which draws a ring.
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2f;
        paint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
        if (progress > 0) {
            paint.setColor(reachColor);
            canvas.drawRoundRect(left, top, left + (right - left) * progress / 100f, bottom,
                    radius, radius, paint);
        }
    }
}
