package util;

import android.content.Context;

/**
 * The font-scale check of Material's MaterialResources, as the merged app.ui.CaptionHelper calls it.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** Whether the user's font scale is at least 1.3. */
    public static boolean isLargeFontScale(Context context) {
        // The bound is inclusive, so a scale of exactly 1.3 counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
