package streams;

import java.util.logging.Logger;

/**
 * The logger of the Okio stream adapters merged into app.tracker.CodeHelper.
 */
public final class StreamLogging {
    /**
     * The logger is named okio.Okio, so logging settings for that name apply here too.
     */
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");

    private StreamLogging() {
    }
}
