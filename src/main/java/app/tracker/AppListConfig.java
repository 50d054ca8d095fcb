package app.tracker;

/**
 * The switch for collecting the installed-app list. Unset (null) means the caller's default applies.
 */
public final class AppListConfig {
    private static final AppListConfig INSTANCE = new AppListConfig();

    /** The configured switch; null while nothing has configured it. */
    public static volatile Boolean enabled;

    private AppListConfig() {
    }

    public static AppListConfig appListConfig() {
        return INSTANCE;
    }

    public static boolean isEnabled(boolean defaultValue) {
        Boolean value = enabled;
        // Example: with enabled unset, isEnabled(true) is true; once enabled is false, it is
        // false.
        return value != null ? value : defaultValue;
    }
}
