package floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import floatenums.ShowMode;
import floatenums.SideMode;

/**
 * Small stand-in for the EasyFloat library (com.lzf.easyfloat), which is not served by any registry
 * here; written from its callers. Shows a float window: the configured view added to the
 * WindowManager, as a system overlay (TYPE_APPLICATION_OVERLAY) for {@link ShowMode#ALL_TIME} or as
 * a panel of the Activity for {@link ShowMode#CURRENT_ACTIVITY}. One window per tag: showing a tag
 * again replaces its window.
 */
public final class FloatWindow {

    private static final String TAG = "FloatWindow";
    private static final String DEFAULT_TAG = "default";

    /** The windows on screen by tag, the one shown last at the end. */
    private static final Map<String, FloatWindow> WINDOWS = new LinkedHashMap<>();

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final View view;
    private final FloatConfig config;

    private FloatWindow(WindowManager windowManager, WindowManager.LayoutParams params, View view,
            FloatConfig config) {
        this.windowManager = windowManager;
        this.params = params;
        this.view = view;
        this.config = config;
    }

    /** The view of the float window shown last, or null when none is on screen. */
    public static View getFloatView() {
        View last = null;
        for (FloatWindow window : WINDOWS.values()) {
            last = window.view;
        }
        return last;
    }

    /** Removes the window of tag from the screen, if it is there. */
    private static void dismiss(String tag) {
        FloatWindow window = WINDOWS.remove(tag);
        if (window == null) {
            return;
        }
        try {
            window.windowManager.removeViewImmediate(window.view);
        } catch (IllegalArgumentException e) {
            // The system already removed it, e.g. with the Activity it belonged to.
        }
        if (window.config.callbacks != null) {
            window.config.callbacks.dismiss();
        }
    }

    /** Collects the settings of one float window and shows it. */
    public static final class Builder {

        public final Context context;
        public final FloatConfig config = new FloatConfig();

        public Builder(Context context) {
            this.context = context;
        }

        /** Reports a window that could not be shown to the callbacks. */
        public void onCreateFailed(String reason) {
            Log.w(TAG, reason);
            if (config.callbacks != null) {
                config.callbacks.createdResult(false, reason, null);
            }
        }

        /**
         * Shows the window now, replacing an earlier one of the same tag. ALL_TIME needs the overlay
         * permission; CURRENT_ACTIVITY needs an Activity context.
         */
        public void createFloat() {
            if (config.layoutId == null && config.layoutView == null) {
                onCreateFailed("No layout exception. You need to set up the layout file.");
                return;
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (config.showPattern == ShowMode.CURRENT_ACTIVITY) {
                if (!(context instanceof Activity)) {
                    onCreateFailed("Context exception. Activity float need to pass in a activity context.");
                    return;
                }
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                params.token = ((Activity) context).getWindow().getDecorView().getWindowToken();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            if (!config.hasEditText) {
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            if (config.immersionStatusBar) {
                params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    params.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
            }
            params.gravity = config.gravity;
            params.width = config.widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!config.heightMatch) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (config.displayHeight != null) {
                params.height = config.displayHeight.getDisplayRealHeight(context);
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (config.offsetPair != null) {
                params.x = config.offsetPair.getFirst();
                params.y = config.offsetPair.getSecond();
            }

            View view = config.layoutView != null ? config.layoutView
                    : LayoutInflater.from(context).inflate(config.layoutId, null);
            if (config.invokeView != null) {
                config.invokeView.invoke(view);
            }
            String tag = config.floatTag != null ? config.floatTag : DEFAULT_TAG;
            dismiss(tag);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            FloatWindow window = new FloatWindow(windowManager, params, view, config);
            // No overlay-permission check comes first, unlike EasyFloat's show, which asks for the
            // permission before creating a system window.
            try {
                windowManager.addView(view, params);
            } catch (RuntimeException e) {
                // No overlay permission, or the Activity's window is gone.
                onCreateFailed(String.valueOf(e.getMessage()));
                return;
            }
            WINDOWS.put(tag, window);
            if (config.dragEnable) {
                window.enableDrag();
            }
            if (config.floatAnimator != null) {
                config.floatAnimator.setTarget(view);
                config.floatAnimator.start();
            }
            if (config.callbacks != null) {
                config.callbacks.createdResult(true, null, view);
            }
        }
    }

    /** Moves the window with the finger; on release, settles it as the side mode says. */
    @SuppressLint("ClickableViewAccessibility")
    private void enableDrag() {
        int absolute = Gravity.getAbsoluteGravity(params.gravity, view.getLayoutDirection());
        // With right or bottom gravity the offsets count from the right or bottom edge.
        int xSign = (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -1 : 1;
        int ySign = (absolute & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -1 : 1;
        float[] last = new float[2];
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last[0] = event.getRawX();
                    last[1] = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    params.x += xSign * Math.round(event.getRawX() - last[0]);
                    params.y += ySign * Math.round(event.getRawY() - last[1]);
                    last[0] = event.getRawX();
                    last[1] = event.getRawY();
                    update();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (config.sidePattern == SideMode.RESULT_HORIZONTAL) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
                        int left = location[0];
                        int right = screenWidth - left - view.getWidth();
                        // Jumps to the edge at once, unlike EasyFloat, which animates the move.
                        params.x += xSign * (left < right ? -left : right);
                        update();
                    }
                    return false;
                default:
                    return false;
            }
        });
    }

    private void update() {
        if (view.isAttachedToWindow()) {
            windowManager.updateViewLayout(view, params);
        }
    }
}
