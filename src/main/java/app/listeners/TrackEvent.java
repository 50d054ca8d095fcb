package app.listeners;

/**
 * A tracks change, as handed to the player listeners: the selection result holding the tracks.
 */
public final class TrackEvent {
    public final Info info;

    /**
     * Wraps tracks in a new Info, so listeners read them as info.tracks.
     */
    public TrackEvent(TrackGroupList tracks) {
        this.info = new Info(tracks);
    }

    /** The track selection result. */
    public static final class Info {
        public final TrackGroupList tracks;

        public Info(TrackGroupList tracks) {
            this.tracks = tracks;
        }
    }
}
