package app.overlay;

import android.view.View;

import floatwindow.FloatWindow;

/**
 * The notch overlay that TestActivity shows, as BatteryPanel reaches it: the float window's view.
 */
public final class OverlayWindow {

    private OverlayWindow() {
    }

    /** The overlay's view, or null while no float window is on screen. */
    public static View getView() {
        // Not cached: each call asks FloatWindow again, so callers should null-check every time.
        return FloatWindow.getFloatView();
    }
}
