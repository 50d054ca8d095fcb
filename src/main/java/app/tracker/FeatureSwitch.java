package app.tracker;

/**
 * The switch for reading the device id (app.tracker.CodeHelper.getDeviceId). Unset (null) means the caller's
 * default applies.
 */
public final class FeatureSwitch {
    private static final FeatureSwitch INSTANCE = new FeatureSwitch();

    /** The configured switch; null while nothing has configured it. */
    public static volatile Boolean enabled;

    private FeatureSwitch() {
    }

    public static FeatureSwitch getInstance() {
        return INSTANCE;
    }

    public static boolean isEnabled(boolean defaultValue) {
        // Read once into a local so a concurrent reset to null cannot cause an unboxing error.
        Boolean value = enabled;
        return value != null ? value : defaultValue;
    }
}
