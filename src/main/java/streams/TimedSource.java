package streams;

import java.io.IOException;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A source whose reads run under an async timeout (the source Okio's AsyncTimeout.source gives).
 */
public class TimedSource implements Source {
    private final AsyncTimeout timeout;
    private final Source delegate;

    public TimedSource(AsyncTimeout timeout, Source source) {
        this.timeout = timeout;
        // The wrapped source enters and exits the timeout around each read. Reading source
        // directly would bypass it.
        this.delegate = timeout.source(source);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        // This returns the async timeout, so deadlines set through it govern the reads.
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
}
