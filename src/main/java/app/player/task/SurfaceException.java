/*
 * Builds a handler error from an IllegalStateException and an optional action; the optional
 * surface is only inspected, never stored.
 */
package app.player.task;

import android.view.Surface;

import androidx.annotation.Nullable;

import media.BooleanSetAction;
import media.MusicItemHandler;

public final class SurfaceException extends MusicItemHandler {
    public SurfaceException(IllegalStateException cause, @Nullable BooleanSetAction action, @Nullable Surface surface) {
        super(cause, action);
        System.identityHashCode(surface);
        // The guard lets a null surface through without calling isValid.
        if (surface != null) {
            surface.isValid();
        }

    }
}
