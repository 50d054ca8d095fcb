package reader;

import java.io.IOException;

/**
 * Thrown when a {@link TokenReader} meets JSON it cannot read as asked.
 */
public class TokenReaderException extends IOException {
    /**
     * This extends IOException, so callers that already handle read failures catch it too.
     */
    public TokenReaderException(String message) {
        super(message);
    }
}
