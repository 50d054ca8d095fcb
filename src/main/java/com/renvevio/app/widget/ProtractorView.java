package com.renvevio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The protractor of ProtractorActivity: a half-circle scale in degrees centred on the bottom edge, with two arms from
 * its centre. A touch moves the nearer arm to the finger; the angle between the arms is reported to the listener.
 */
public class ProtractorView extends View {

    /** Told the angle between the arms (0 to 180 degrees) whenever an arm moves. */
    public interface OnAngleChangeListener {
        void onAngleChanged(int degrees);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Directions of the two arms in degrees, 0 pointing right and 180 left. */
    private final float[] arms = {0, 90};
    private OnAngleChangeListener listener;

    public ProtractorView(Context context) {
        this(context, null);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShadowLayer(2, 0, 0, Color.BLACK);
    }

    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.listener = listener;
        // The current angle, 90 for the initial arms, is reported at once. The listener must not
        // be null here.
        listener.onAngleChanged(getAngle());
    }

    /** The angle between the two arms in whole degrees. */
    public int getAngle() {
        // Both arms lie between 0 and 180, so the result does too. For example, arms at 30 and 150
        // give 120.
        return Math.round(Math.abs(arms[0] - arms[1]));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            // Up is reported as handled. Cancel and other actions return false and move no arm.
            return action == MotionEvent.ACTION_UP;
        }
        // Above the centre only: below it the direction is clamped to the nearer end of the scale.
        double direction = Math.toDegrees(Math.atan2(getHeight() - event.getY(), event.getX() - getWidth() / 2f));
        // Below the edge, atan2 is negative: for example, -30 becomes 0 and -150 becomes 180.
        float degrees = (float) (direction < -90 ? 180 : Math.max(0, direction));
        // Ties go to arm 0. With arms at 0 and 90, a touch at 50 moves arm 1 (40 away against 50).
        int arm = Math.abs(arms[0] - degrees) <= Math.abs(arms[1] - degrees) ? 0 : 1;
        arms[arm] = degrees;
        invalidate();
        if (listener != null) {
            listener.onAngleChanged(getAngle());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight();
        // The radius is 90% of the smaller of half the width and the height, so the half circle
        // fits. For example, a 400×300 view gives 180.
        float radius = Math.min(cx, cy) * 0.9f;
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(density);
        paint.setTextSize(10 * density);
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, 180, 180, false, paint);
        // There is one tick per degree: 16 dp long every 10°, 10 dp every 5° and 6 dp otherwise.
        // Labels every 30° sit 32 dp inside the arc.
        for (int d = 0; d <= 180; d++) {
            double rad = Math.toRadians(d);
            float length = (d % 10 == 0 ? 16 : d % 5 == 0 ? 10 : 6) * density;
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            // y is subtracted because screen y grows downward while the scale's angles turn
            // counter-clockwise.
            canvas.drawLine(cx + radius * cos, cy - radius * sin, cx + (radius - length) * cos, cy - (radius - length) * sin, paint);
            if (d % 30 == 0) {
                canvas.drawText(String.valueOf(d), cx + (radius - 32 * density) * cos, cy - (radius - 32 * density) * sin, paint);
            }
        }
        paint.setStrokeWidth(3 * density);
        for (float arm : arms) {
            double rad = Math.toRadians(arm);
            canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(rad), cy - radius * (float) Math.sin(rad), paint);
        }
    }
}
