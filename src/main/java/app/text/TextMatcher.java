package app.text;

import java.util.regex.Pattern;

/**
 * The codec-query pattern and format matching of the merged media code (ExoPlayer's
 * {@code MediaCodecUtil}).
 */
public final class TextMatcher {
    /** A codec profile: an optional non-digit followed by digits. */
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private TextMatcher() {
    }

    /** Scores an item: 1 match, 0 no match, -1 when it cannot be told. */
    public interface PatternMatcher {
        /**
         * item is untyped; implementations cast it and return only 1, 0 or -1.
         */
        int matchPattern(Object item);
    }

    /** Thrown when a decoder cannot be queried. */
    public static final class MatchException extends Exception {
        /**
         * Checked, so callers of matches must handle it or pass it on.
         */
        public MatchException(String message) {
            super(message);
        }
    }
}
