package parser;

/**
 * Finds the video behind a short-video share link.
 */
public interface VideoParser {

    /**
     * Starts parsing url and reports to listener from a background thread; false when this parser cannot
     * take url (nothing is reported then).
     */
    boolean parse(String url, VideoParserListener listener);
}
