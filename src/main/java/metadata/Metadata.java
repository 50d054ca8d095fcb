package metadata;

import java.util.Arrays;
import java.util.List;

/**
 * Timed metadata of a media stream (as ExoPlayer's {@code Metadata}): a list of entries.
 */
public final class Metadata {
    public final List<Object> entries;

    public Metadata(Object... entries) {
        // Fixed-size list backed by the varargs array; add or remove throws.
        this.entries = Arrays.asList(entries);
    }
}
