package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Colours from the current theme: the colour an attribute resolves to, or a colour resource when the theme
 * does not define the attribute.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The colour the theme attribute attr holds, else the colour resource fallbackColorRes. */
    public static int resolveColor(Context context, int attr, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute pointing to another one yields the
        // final value.
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            // A resource id means a colour resource, possibly a state list, and getColor reads its
            // default colour.
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            // A literal colour carries its value in data. Any other type falls through to the
            // fallback.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return ContextCompat.getColor(context, fallbackColorRes);
    }
}
