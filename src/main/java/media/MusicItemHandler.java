package media;

import androidx.annotation.Nullable;

/**
 * A decoder failure (as ExoPlayer's MediaCodecDecoderException): the cause and the decoder it happened in.
 */
public class MusicItemHandler extends Exception {
    @Nullable
    public final BooleanSetAction codecInfo;

    public MusicItemHandler(Throwable cause, @Nullable BooleanSetAction codecInfo) {
        // A null codecInfo gives the message "Decoder failed: null". The cause is kept for the
        // stack trace.
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
        this.codecInfo = codecInfo;
    }
}
