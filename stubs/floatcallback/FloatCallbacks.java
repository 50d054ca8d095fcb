package floatcallback;

import android.view.View;

/**
 * Small stand-in for the EasyFloat library (com.lzf.easyfloat, its OnFloatCallbacks), which is not
 * served by any registry here; written from its callers. Hears what happens to a float window;
 * every method has an empty default, so a caller overrides only what it needs.
 */
public interface FloatCallbacks {

    /** Whether the float window was shown; reason says why not, view is the shown view (else null). */
    default void createdResult(boolean isCreated, String reason, View view) {
    }

    /** The float window was removed from the screen. */
    default void dismiss() {
    }
}
