package motion;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * The caption animation curves of Material's AnimationUtils, as the merged app.ui.CaptionHelper uses them:
 * a linear fade and a linear-out-slow-in slide.
 */
public final class MotionInterpolators {
    /**
     * Both curves keep no state between calls, so one shared instance of each serves every
     * animation.
     */
    public static final TimeInterpolator FADE_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator SLIDE_INTERPOLATOR = new LinearOutSlowInInterpolator();

    private MotionInterpolators() {
    }
}
