package kotlinx.coroutines.flow;

import android.util.Base64;

/**
 * Byte encoding helper: turns bytes into Base64 text.
 */
public final class u63aufeddu632u62b_2 {

    private u63aufeddu632u62b_2() {
    }

    /** Encodes data as Base64 on one line. */
    public static String ﺯﺵتﻝ(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
