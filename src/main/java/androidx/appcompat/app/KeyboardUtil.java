package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard helper: hides the soft keyboard before a result is shown.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /** Hides the soft keyboard for the window that holds view. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service may be null, and then nothing is hidden. Flag 0 hides the keyboard however
        // it was shown.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
