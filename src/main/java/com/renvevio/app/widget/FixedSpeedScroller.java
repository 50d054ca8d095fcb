package com.renvevio.app.widget;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A {@link Scroller} whose scrolls all last {@link #duration} ms, whatever duration the caller asks for. Put
 * into a ViewPager to give page changes a fixed animation time.
 */
public class FixedSpeedScroller extends Scroller {

    /** Length of every scroll in ms. */
    public int duration = 250;

    public FixedSpeedScroller(Context context) {
        // DecelerateInterpolator makes each scroll slow towards its end.
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        // The requested duration is discarded, so every page change takes duration ms, however far
        // it moves.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use Scroller's default duration.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
