package com.lzf.easyfloat.data;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import floatcallback.FloatCallbacks;
import floatenums.ShowMode;
import floatenums.SideMode;
import kotlin.Pair;

/**
 * Small stand-in for the EasyFloat library (com.lzf.easyfloat), which is not served by any registry
 * here; written from its callers. The settings of one float window, filled in before
 * {@code FloatWindow.Builder.createFloat()} shows it.
 */
public class FloatConfig {

    /** Runs on the float window's view right after it is made, before it is shown. */
    public interface OnInvokeView {
        void invoke(View view);
    }

    /** The usable screen height in pixels, for a window whose height matches the screen. */
    public interface OnDisplayHeight {
        int getDisplayRealHeight(Context context);
    }

    /** The layout to inflate; used when layoutView is null. */
    public Integer layoutId;
    /** A ready view to show instead of inflating layoutId. */
    public View layoutView;
    public OnInvokeView invokeView;
    /** Lets the window extend over the status bar and the display cutout. */
    public boolean immersionStatusBar;
    public ShowMode showPattern = ShowMode.CURRENT_ACTIVITY;
    /** Where a dragged window settles; null leaves it where it is dropped. */
    public SideMode sidePattern;
    /** Names the window; showing a tag again replaces the window of that tag. */
    public String floatTag;
    public boolean dragEnable = true;
    /** The window takes key input (for an EditText); otherwise it never takes focus. */
    public boolean hasEditText;
    public int gravity = Gravity.TOP | Gravity.START;
    /** x and y offsets in pixels from the gravity's edges. */
    public Pair<Integer, Integer> offsetPair = new Pair<>(0, 0);
    public boolean widthMatch;
    public boolean heightMatch;
    /** Played on the view when the window is shown; null shows it at once. */
    public Animator floatAnimator;
    public OnDisplayHeight displayHeight;
    public FloatCallbacks callbacks;
}
