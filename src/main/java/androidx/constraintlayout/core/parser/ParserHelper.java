package androidx.constraintlayout.core.parser;

import parser.ParserFactory;
import parser.VideoParser;
import parser.VideoParserListener;

/**
 * The app's outlined short-video parse step (kept in this package by shrinking): parses a share link with the
 * parser that fits it and reports to the listener; false when no parser takes the link.
 */
public final class ParserHelper {
    private ParserHelper() {
    }

    /**
     * The third argument is never read.
     */
    public static boolean parse(String url, VideoParserListener listener, Object unused) {
        VideoParser parser = new ParserFactory().getParser(url);
        // When no parser takes the link, the result is false and the listener is never called.
        // Otherwise the parser's own result is returned.
        return parser != null && parser.parse(url, listener);
    }
}
