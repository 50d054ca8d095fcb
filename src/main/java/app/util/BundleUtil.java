package app.util;

import android.os.Bundle;

import java.util.List;

import app.collect.ArrayImmutableList;
import app.listeners.Bundleable;

/**
 * Restores lists of objects from lists of bundles (ExoPlayer's {@code BundleableUtil}).
 */
public final class BundleUtil {

    private BundleUtil() {
    }

    /** Restores each bundle with the creator, in order. */
    public static ArrayImmutableList fromBundleList(Bundleable.Creator creator, List<Bundle> bundles) {
        // The output keeps the input order and size; an empty list gives an empty immutable list.
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = creator.fromBundle(bundles.get(i));
        }
        return new ArrayImmutableList<>(items);
    }
}
