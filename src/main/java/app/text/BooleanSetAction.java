package app.text;

import app.listeners.MatchTarget;

/**
 * A decoder and the MIME type it decodes (ExoPlayer's {@code MediaCodecInfo}, as used by the
 * format-support ranking).
 */
public final class BooleanSetAction {
    public final String mimeType;

    public BooleanSetAction(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Whether this decoder takes the format; a format without a MIME type cannot be told. */
    public boolean matches(MatchTarget format) throws TextMatcher.MatchException {
        // Throwing rather than returning false keeps "cannot tell" apart from "no match".
        if (format.mimeType == null) {
            throw new TextMatcher.MatchException("no MIME type");
        }
        // Compared case-insensitively, so "video/AVC" matches "video/avc".
        return format.mimeType.equalsIgnoreCase(mimeType);
    }
}
