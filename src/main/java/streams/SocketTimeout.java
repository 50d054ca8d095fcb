package streams;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;

/**
 * A socket's watchdog (as Okio's SocketAsyncTimeout): when a read or write times out, the socket is closed,
 * which unblocks it.
 */
public class SocketTimeout extends AsyncTimeout {
    private final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException e = new SocketTimeoutException("timeout");
        // cause is null when the timeout had no underlying I/O error.
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    @Override
    protected void timedOut() {
        try {
            // Closing the socket makes the blocked read or write throw, which ends the wait.
            this.socket.close();
        } catch (Exception e) {
            // A failed close is only logged, because timedOut runs on the watchdog thread, where a
            // throw reaches no caller.
            StreamLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
    }
}
