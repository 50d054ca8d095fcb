package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Small stand-in for the Toasty toast library under its third package name, which is not served by any
 * registry here; written from its callers. The same toasts as {@link toast.ToastUtils}, returned unshown.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static Toast createToast(Context context, CharSequence text) {
        return toast.ToastUtils.makeText(context, text);
    }

    public static Toast makeText(Context context, CharSequence text) {
        return toast.ToastUtils.makeText(context, text);
    }
}
