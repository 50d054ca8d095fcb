package kotlinx.coroutines.flow;

/**
 * The app's byte encoder under the name app.tracker.CodeHelper uses: the same Base64 as
 * {@link u63aufeddu632u62b_2#ﺯﺵتﻝ(byte[])}.
 */
public final class ByteEncoding {
    private ByteEncoding() {
    }

    public static String encode(byte[] data) {
        return u63aufeddu632u62b_2.ﺯﺵتﻝ(data);
    }
}
