package androidx.appcompat.widget;

import android.widget.TextView;

import java.util.Map;

/**
 * Shows a config value in a text view; the same as {@link u635u631u641u62c_2}'s text helper.
 */
public final class ConfigTextUtil {

    private ConfigTextUtil() {
    }

    public static void setConfigText(Map<?, ?> config, String key, TextView view) {
        u635u631u641u62c_2.ﺙلﺩج(config, key, view);
    }
}
