package floatenums;

/**
 * Small stand-in for the EasyFloat library (com.lzf.easyfloat, its ShowPattern), which is not served
 * by any registry here; written from its callers. Where a float window shows.
 */
public enum ShowMode {
    /** Inside the Activity that created it, as a panel of that Activity's window. */
    CURRENT_ACTIVITY,
    /** Over every app, as a system overlay window, until it is dismissed. */
    ALL_TIME
}
