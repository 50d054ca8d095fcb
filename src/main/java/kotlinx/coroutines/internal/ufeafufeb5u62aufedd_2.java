package kotlinx.coroutines.internal;

/**
 * App helpers kept in this package: the built-in RSA public key.
 */
public final class ufeafufeb5u62aufedd_2 {

    /**
     * The X.509-encoded RSA public key. The key itself is not in the sources, so it is empty until the app sets it;
     * an empty key makes key parsing fail and RomUtils.decryptWithPublicKey answer "".
     */
    public static volatile byte[] publicKey = new byte[0];

    private ufeafufeb5u62aufedd_2() {
    }

    /**
     * URL-decodes text as UTF-8 (%XX escapes and '+'), giving a link that was received encoded in readable form;
     * text that is not validly encoded comes back unchanged.
     */
    public static String ﻝجﻭق(String text) {
        try {
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /** Returns a copy of the RSA public key bytes. */
    public static byte[] ﺯﺵتﻝ() {
        return publicKey.clone();
    }
}
