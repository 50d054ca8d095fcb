package app.media;

/**
 * Scores a decoder for ordering (ExoPlayer's {@code MediaCodecUtil.ScoreProvider}).
 */
public interface CodecInfoRanker {
    /**
     * Returns the decoder's score for ordering; codecInfo is untyped, so implementations cast it.
     */
    int rankDecoder(Object codecInfo);
}
