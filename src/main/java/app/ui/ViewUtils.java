package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The icon helper the merged end-icon code calls (as Material's IconHelper): sets an icon's long-click
 * listener and makes it clickable, focusable and announced only while it has a listener.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void applyIconListener(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        iconView.setOnLongClickListener(onLongClickListener);
        // Clickability follows the click listener already set on the icon, not the one passed in.
        boolean clickable = ViewCompat.hasOnClickListeners(iconView);
        boolean longClickable = onLongClickListener != null;
        // Example: no click listener but a long-click one leaves the icon focusable and announced,
        // yet not clickable.
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        ViewCompat.setImportantForAccessibility(iconView, focusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
