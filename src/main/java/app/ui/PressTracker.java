package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The drop-down of an exposed drop-down menu field (as Material's drop-down end icon): a tap on the field or
 * on its end icon ({@link #anchorView}) opens the suggestion list, or closes it when it is open.
 * {@link DoubleTapListener} feeds it the field's touches.
 */
public final class PressTracker {

    /** The field whose suggestion list opens; null leaves taps without effect. */
    public final AutoCompleteTextView textView;
    /** The end icon beside the field. */
    public final View anchorView;
    /** Wall-clock time in ms of the last tap on the field. */
    public long lastTouchTime;
    /** Set while a tap follows the previous one within 300 ms; such a tap leaves the list as it is. */
    public boolean doubleTap;

    /**
     * lastTouchTime starts at 0 and doubleTap at false.
     */
    public PressTracker(AutoCompleteTextView textView, View anchorView) {
        this.textView = textView;
        this.anchorView = anchorView;
    }

    /** Opens the suggestion list, or closes it when it is showing; a quick second tap is ignored. */
    public void handleTap() {
        // Checked first, so with no field a tap leaves doubleTap untouched.
        if (textView == null) {
            return;
        }
        // The flag is cleared here, so only the one tap after it is ignored.
        if (doubleTap) {
            doubleTap = false;
            return;
        }
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.requestFocus();
            textView.showDropDown();
        }
    }
}
