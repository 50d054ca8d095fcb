package app.listeners;

/**
 * A media format to match decoders against (ExoPlayer's {@code Format}): its sample MIME type.
 */
public final class MatchTarget {
    public final String mimeType;

    /**
     * mimeType may be null; BooleanSetAction.matches throws MatchException for such a format.
     */
    public MatchTarget(String mimeType) {
        this.mimeType = mimeType;
    }
}
