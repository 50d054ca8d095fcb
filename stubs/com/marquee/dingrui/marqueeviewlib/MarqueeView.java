package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Small stand-in for the MarqueeView library, which is not served by any registry here; written
 * from its callers. Scrolls one line of text from the right edge to the left, moving
 * {@code speed} pixels each frame, and starts again at the right once the text has left.
 */
public class MarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float speed = 1f;
    private float offset;
    private boolean restart = true;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /** Replaces the text and starts it again from the right edge. */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        restart = true;
        invalidate();
    }

    /** Sets the colour value (not a resource id) of the text. */
    public void setTextColor(int colorValue) {
        paint.setColor(colorValue);
        invalidate();
    }

    /** Sets the text size in pixels. */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    /** Sets how many pixels the text moves left each frame. */
    public void setTextSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height fits one line of text.
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content.isEmpty()) {
            return;
        }
        if (restart || offset < -paint.measureText(content)) {
            offset = getWidth();
            restart = false;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(content, offset, (getHeight() - fm.ascent - fm.descent) / 2f, paint);
        offset -= speed;
        if (isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }
}
