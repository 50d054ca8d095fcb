package media;

/**
 * The decoder a media codec failure names (as ExoPlayer's MediaCodecInfo): its codec name.
 */
public class BooleanSetAction {
    public final String name;

    public BooleanSetAction(String name) {
        // name goes into the MusicItemHandler message; null shows as "null" there.
        this.name = name;
    }
}
