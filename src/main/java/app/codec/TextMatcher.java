package app.codec;

import android.net.Uri;

import java.util.Map;
import java.util.regex.Pattern;

import app.media.ExtractorFactory;

/**
 * The codec-query pattern and the extractor-factory hook of the merged media code (ExoPlayer's
 * {@code MediaCodecUtil} and {@code ExtractorsFactory}).
 */
public final class TextMatcher {
    /** A codec profile: an optional non-digit followed by digits. */
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");

    /**
     * Holds only the pattern and the interface and is never instantiated. Under PATTERN, "L120"
     * and "120" match with group 1 "120", while "L12a" does not.
     */
    private TextMatcher() {
    }

    /** Creates the extractor factories for a URI and its response headers. */
    public interface Ranker {
        ExtractorFactory[] createFactories(Uri uri, Map responseHeaders);
    }
}
