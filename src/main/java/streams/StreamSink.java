package streams;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * An Okio sink writing to an output stream (as Okio's OutputStreamSink), checking its timeout before each chunk.
 */
public class StreamSink implements Sink {
    private final OutputStream out;
    private final Timeout timeout;

    public StreamSink(OutputStream out, Timeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        while (byteCount > 0) {
            // The deadline is checked before each chunk, so a long write stops between chunks,
            // never inside a blocking write.
            this.timeout.throwIfReached();
            // Each write is at most 8192 bytes. For example, 20000 bytes go out as 8192, 8192 and
            // 3616.
            int chunk = (int) Math.min(byteCount, 8192);
            // readByteArray removes the bytes from source, so source shrinks by byteCount in
            // total.
            this.out.write(source.readByteArray(chunk));
            byteCount -= chunk;
        }
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    @Override
    public String toString() {
        return "sink(" + this.out + ")";
    }
}
