package animation;

import android.util.JsonToken;

import java.io.IOException;

import reader.TokenReader;
import reader.TokenReaderException;

/**
 * Reads animation values from JSON (as Lottie's JsonUtils).
 */
public final class JsonValues {
    private JsonValues() {
    }

    /** A number, or the first number of an array (the rest of the array is skipped). */
    public static float readFloat(TokenReader reader) throws TokenReaderException {
        try {
            JsonToken token = reader.json.peek();
            // A plain number is returned directly, narrowed to float.
            if (token == JsonToken.NUMBER) {
                return (float) reader.json.nextDouble();
            }
            if (token == JsonToken.BEGIN_ARRAY) {
                // For [1.5, 2, 3] this returns 1.5. The remaining values are skipped so the reader
                // ends after the array. An empty array fails in nextDouble.
                reader.json.beginArray();
                float value = (float) reader.json.nextDouble();
                while (reader.json.hasNext()) {
                    reader.json.skipValue();
                }
                reader.json.endArray();
                return value;
            }
            throw new TokenReaderException("Unknown value for token of type " + token);
        } catch (TokenReaderException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            // Other read failures keep only their message; a null message becomes "null".
            throw new TokenReaderException(String.valueOf(e.getMessage()));
        }
    }
}
