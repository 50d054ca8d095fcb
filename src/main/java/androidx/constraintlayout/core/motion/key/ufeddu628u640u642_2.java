package androidx.constraintlayout.core.motion.key;

import android.content.Context;
import android.content.Intent;

/**
 * Screen helper: opens a screen with no extras.
 */
public final class ufeddu628u640u642_2 {

    private ufeddu628u640u642_2() {
    }

    /** Starts the screen screen from context. */
    public static void ﻝجﻭق(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }
}
