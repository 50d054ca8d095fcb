package androidx.appcompat.widget;

import android.widget.TextView;

import java.util.Map;

/**
 * Shows a config value in a text view; the same as {@link MapValues}'s text helper.
 */
public final class ConfigTextUtil {

    private ConfigTextUtil() {
    }

    /**
     * A missing key shows "null". The map itself must not be null.
     */
    public static void setConfigText(Map<?, ?> config, String key, TextView view) {
        MapValues.setText(config, key, view);
    }
}
