package streams;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * An Okio source reading from an input stream (as Okio's InputStreamSource), checking its timeout before each
 * read.
 */
public class StreamSource implements Source {
    private final InputStream in;
    private final Timeout timeout;

    public StreamSource(InputStream in, Timeout timeout) {
        this.in = in;
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A request for zero bytes returns 0 without checking the deadline.
        if (byteCount == 0) {
            return 0;
        }
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        this.timeout.throwIfReached();
        // This is a single read of at most 8192 bytes, and it may return fewer than byteCount.
        byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
        int read = this.in.read(chunk);
        // At end of stream this gives -1 and leaves sink unchanged.
        if (read == -1) {
            return -1;
        }
        // Only the bytes actually read are written, so a short read adds no padding.
        sink.write(chunk, 0, read);
        return read;
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        this.in.close();
    }

    @Override
    public String toString() {
        return "source(" + this.in + ")";
    }
}
