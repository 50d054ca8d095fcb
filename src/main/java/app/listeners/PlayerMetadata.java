package app.listeners;

/**
 * Descriptive metadata of the playing item (ExoPlayer's {@code MediaMetadata}): title and artist.
 */
public final class PlayerMetadata {
    public final CharSequence title;
    public final CharSequence artist;

    /**
     * Either value may be null; both are kept as given.
     */
    public PlayerMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
