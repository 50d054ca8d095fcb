package kotlinx.coroutines.flow;

import android.util.Base64;

/**
 * The app's byte encoder: turns bytes into Base64 text.
 */
public final class ByteEncoding {
    private ByteEncoding() {
    }

    /** Encodes data as Base64 on one line. */
    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line, even for long input.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
