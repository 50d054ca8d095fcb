package androidx.constraintlayout.core;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * Dialog window helper under its short name; the same as {@link DialogWindowUtil#applyDialogWindow}.
 */
public final class ufeddu628u640u642_2 {

    private ufeddu628u640u642_2() {
    }

    public static void بﺙذن(Dialog dialog, WindowManager.LayoutParams params, int animationStyle) {
        DialogWindowUtil.applyDialogWindow(dialog, params, animationStyle);
    }
}
