package parser;

/**
 * What a {@link VideoParser} found for a share link: the video's own address without watermark.
 */
public final class VideoInfo {

    private final String sourceUrl;

    /**
     * PageParser passes the result of decodeUrl here, which is never null.
     */
    public VideoInfo(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /** The video's address; "" when the share page did not show it. */
    public String getSourceUrl() {
        return sourceUrl;
    }
}
