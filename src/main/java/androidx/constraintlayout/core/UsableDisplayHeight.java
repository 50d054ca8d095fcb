package androidx.constraintlayout.core;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.lzf.easyfloat.data.FloatConfig;

/**
 * The display height a float window may fill (TestActivity's float config): the screen height
 * without the navigation bar, in pixels.
 */
public final class UsableDisplayHeight implements FloatConfig.OnDisplayHeight {

    @Override
    @SuppressWarnings("deprecation")
    public int getDisplayRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // From Android 11 the window bounds include the navigation bar, so its insets are
        // subtracted. Ignoring visibility keeps the result the same while the bar is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            Insets navigation = metrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
            // For example, bounds 2400 pixels high with a 126-pixel bottom bar give 2274.
            return metrics.getBounds().height() - navigation.top - navigation.bottom;
        }
        // Before Android 11 the display's metrics already leave the navigation bar out.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
