package app.codec;

/**
 * A decoder as listed by the codec query (ExoPlayer's {@code MediaCodecInfo}): its name.
 */
public final class CodecInfo {
    /**
     * The decoder's name as listed; nothing here checks or changes it.
     */
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
