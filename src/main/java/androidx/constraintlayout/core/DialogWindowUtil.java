package androidx.constraintlayout.core;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog window helper: applies the given window attributes and window animation style to a shown dialog.
 */
public final class DialogWindowUtil {

    private DialogWindowUtil() {
    }

    /** Sets params as the window attributes of dialog and animationStyle as its window animations. */
    public static void applyDialogWindow(Dialog dialog, WindowManager.LayoutParams params, int animationStyle) {
        // A dialog without a window is left unchanged.
        Window window = dialog.getWindow();
        if (window != null) {
            // params replaces the whole attribute set of the window; it is not merged with the
            // current one.
            window.setAttributes(params);
            window.setWindowAnimations(animationStyle);
        }
    }
}
