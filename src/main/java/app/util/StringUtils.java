package app.util;

import java.util.Locale;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Formats with a fixed locale, so numbers never take a device-specific form. */
    public static String format(String format, Object... args) {
        // With Locale.US, format("%.1f", 1.5) gives "1.5", never "1,5".
        return String.format(Locale.US, format, args);
    }
}
