package kotlinx.coroutines.internal;

/**
 * App helper kept in this package: the built-in RSA public key.
 */
public final class PublicKeyStore {

    /**
     * The X.509-encoded RSA public key. The key itself is not in the sources, so it is empty until the app sets it;
     * an empty key makes key parsing fail and RomUtils.decryptWithPublicKey answer "".
     */
    public static volatile byte[] publicKey = new byte[0];

    private PublicKeyStore() {
    }

    /** Returns a copy of the RSA public key bytes. */
    public static byte[] getPublicKey() {
        // Returns a copy, so callers can't alter the shared bytes; the volatile field may still be
        // replaced afterwards.
        return publicKey.clone();
    }
}
