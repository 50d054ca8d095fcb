/*
 * Watches releases on a view, tells the PressTracker whether this tap follows the previous one
 * within 300 ms, and leaves the event unconsumed so other handlers still get it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements View.OnTouchListener {
    public final PressTracker owner;

    public DoubleTapListener(PressTracker pressTracker) {
        this.owner = pressTracker;
    }

    // On release, a tap within 300 ms of the previous one keeps the double-tap flag set
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            long currentTimeMillis = System.currentTimeMillis() - this.owner.lastTouchTime;
            // Example: releases at 1000 and 1250 ms give a gap of 250, so doubleTap stays true for
            // handleTap; a negative gap from a clock change counts as not double.
            boolean z = (currentTimeMillis < 0 || currentTimeMillis > 300) ? false : true;
            if (!z) {
                this.owner.doubleTap = false;
            }
            this.owner.handleTap();
            this.owner.doubleTap = true;
            this.owner.lastTouchTime = System.currentTimeMillis();
        }
        return false;
    }
}
