package kotlinx.coroutines.internal;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Overlay-permission check of the float window (TestActivity): whether this app may draw over
 * other apps.
 */
public final class OverlayPermission {

    private OverlayPermission() {
    }

    /** True when the app may show system overlay windows; always so before Android 6. */
    public static boolean canDrawOverlays(Context context) {
        // Settings.canDrawOverlays exists only from API 23. The SDK check must stay first so older
        // devices short-circuit before it.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
