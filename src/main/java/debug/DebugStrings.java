package debug;

/**
 * kotlinx.coroutines' debug-string helper (internal there): an object's identity hash in hex.
 */
public final class DebugStrings {
    private DebugStrings() {
    }

    public static String hexAddress(Object obj) {
        // The identity hash is used, so an overridden hashCode does not change the result. For
        // example, 255 gives "ff".
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
