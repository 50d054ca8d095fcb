package app.player.task;

/**
 * The size of the decoded video in pixels (ExoPlayer's {@code VideoSize}).
 */
public final class VideoSize {
    public final int width;
    public final int height;

    /**
     * Pixels, kept as given; zero is not rejected.
     */
    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
