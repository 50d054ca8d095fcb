package com.renvevio.app.activity.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's plain short toast, used by the link copy button (ToolClickListener kind 14).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * The toast is returned unshown; the caller must call show().
     */
    public static Toast makeText(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
