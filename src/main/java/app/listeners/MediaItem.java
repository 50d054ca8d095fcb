package app.listeners;

/**
 * A playable item (ExoPlayer's {@code MediaItem}): its id and URI.
 */
public final class MediaItem {
    public final String mediaId;
    public final String uri;

    /**
     * Both values are kept as given; uri stays a string and is not parsed.
     */
    public MediaItem(String mediaId, String uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
