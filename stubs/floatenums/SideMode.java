package floatenums;

/**
 * Small stand-in for the EasyFloat library (com.lzf.easyfloat, its SidePattern), which is not served
 * by any registry here; written from its callers. Where a dragged float window settles when released;
 * no side mode leaves it where it was dropped.
 */
public enum SideMode {
    /** Moves to the nearer of the left and right screen edges. */
    RESULT_HORIZONTAL
}
