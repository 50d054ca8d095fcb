package app.listeners;

/**
 * The playback device (ExoPlayer's {@code DeviceInfo}): local or remote, and its volume range.
 */
public final class DeviceDetails {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    /**
     * playbackType tells local from remote playback; the volumes are kept as given.
     */
    public DeviceDetails(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
