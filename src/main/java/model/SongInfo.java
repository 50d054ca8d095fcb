package model;

/**
 * The format of a media track (ExoPlayer's {@code Format} as reported to the analytics listener):
 * its id and sample MIME type.
 */
public final class SongInfo {
    public final String id;
    public final String mimeType;

    /**
     * Both values may be null; nothing here checks them.
     */
    public SongInfo(String id, String mimeType) {
        this.id = id;
        this.mimeType = mimeType;
    }
}
