package parser;

/**
 * Receives the outcome of {@link VideoParser#parse}; called on a background thread.
 */
public interface VideoParserListener {

    /**
     * error is text meant for the user and holds the HTTP code or the IOException message.
     */
    void onError(String error);

    void onResult(VideoInfo result);
}
