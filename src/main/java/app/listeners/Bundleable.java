package app.listeners;

import android.os.Bundle;

/**
 * An object that can be restored from a {@link Bundle} (ExoPlayer's {@code Bundleable}).
 */
public interface Bundleable {

    /** Restores an object from a bundle. */
    interface Creator {
        /**
         * Reads the fields stored in bundle and returns a new object built from them.
         */
        Bundleable fromBundle(Bundle bundle);
    }
}
