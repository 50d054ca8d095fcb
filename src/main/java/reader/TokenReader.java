package reader;

import android.util.JsonReader;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * A JSON token reader (as Lottie's JsonReader) over android.util.JsonReader, which app.tracker.CodeHelper's
 * value parser reads animation values from.
 */
public class TokenReader implements Closeable {
    /**
     * The field is public so the value parser can read tokens from the platform reader directly.
     * close also closes the Reader underneath.
     */
    public final JsonReader json;

    public TokenReader(Reader in) {
        this.json = new JsonReader(in);
    }

    @Override
    public void close() throws IOException {
        this.json.close();
    }
}
