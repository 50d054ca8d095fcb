package media;

/**
 * The app's merged copy of ExoPlayer's {@code MediaLoadData}: what a load delivered (data and track type).
 */
public final class MusicEntry {
    public final int dataType;
    public final int trackType;

    /**
     * Both values are stored as given; no range is checked.
     */
    public MusicEntry(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
