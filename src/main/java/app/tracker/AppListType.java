package app.tracker;

/**
 * Which app list a usage record is about: system apps or user-installed apps.
 */
public enum AppListType {
    /**
     * name() of each constant is the UsageTracker preference key, so renaming loses stored times.
     */
    APP_SYS_LIST,
    APP_USER_LIST
}
