package streams;

import java.io.IOException;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * A sink whose writes run under an async timeout (the sink Okio's AsyncTimeout.sink gives).
 */
public class TimedSink implements Sink {
    private final AsyncTimeout timeout;
    private final Sink delegate;

    public TimedSink(AsyncTimeout timeout, Sink sink) {
        this.timeout = timeout;
        // The wrapped sink enters and exits the timeout around each call. Writing to sink directly
        // would bypass it.
        this.delegate = timeout.sink(sink);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        // This returns the async timeout, so deadlines set through it govern the writes.
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
}
