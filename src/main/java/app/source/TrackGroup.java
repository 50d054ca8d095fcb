package app.source;

/**
 * A group of tracks of one type (ExoPlayer's {@code TrackGroup}): its track type and track count.
 */
public final class TrackGroup {
    public final int type;
    public final int length;

    /**
     * length is the track count; neither value is checked.
     */
    public TrackGroup(int type, int length) {
        this.type = type;
        this.length = length;
    }
}
