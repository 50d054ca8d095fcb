package app.stream;

import android.net.Uri;

/**
 * Where an RTP stream is read from: its uri, the start position and the length (-1 = unbounded).
 */
public final class RtpSource {
    public final Uri uri;
    public final long position;
    public final int length;

    /**
     * Values kept as given; nothing ties position or length to uri.
     */
    public RtpSource(Uri uri, long position, int length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
