package util;

import android.content.Context;

import theme.ThemeColors;

/**
 * Theme colour lookup under the name the movie adapters use; the same as {@link ThemeColors#resolveColor}.
 */
public final class RLAttrUtil {

    private RLAttrUtil() {
    }

    /** The colour the theme attribute attr holds, else the colour resource colorRes. */
    public static int getColor(Context context, int attr, int colorRes) {
        // This only delegates, so a change to ThemeColors.resolveColor changes these callers too.
        return ThemeColors.resolveColor(context, attr, colorRes);
    }
}
