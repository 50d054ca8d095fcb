package graphics;

import android.os.Build;

/**
 * The device's SDK level (as ExoPlayer's Util.SDK_INT), which the merged player tasks in app.player.task read.
 */
public final class PixelTransform {
    /**
     * Read once when the class loads and fixed for the process.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private PixelTransform() {
    }
}
