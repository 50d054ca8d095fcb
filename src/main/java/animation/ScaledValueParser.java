package animation;

import reader.TokenReader;
import reader.TokenReaderException;

/**
 * Parses one animation value from JSON, scaled (as Lottie's ValueParser).
 */
public interface ScaledValueParser {
    /**
     * Reads one value at the reader's current position; scale comes from the caller.
     */
    Object parseValue(TokenReader reader, float scale) throws TokenReaderException;
}
