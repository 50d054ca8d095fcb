package streams;

import okio.Timeout;

/**
 * A plain Okio timeout (no deadline until one is set), for streams that are not sockets.
 */
public class StreamTimeout extends Timeout {
}
