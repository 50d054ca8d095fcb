/*
 * Accessibility delegate that marks the view it is set on as labelled by the input layout's
 * current edit text. The edit text is looked up each time node info is built, and without one the
 * node keeps its default info.
 */
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabelAccessibilityDelegate extends View.AccessibilityDelegate {
    public final CaptionHelper helper;

    public LabelAccessibilityDelegate(CaptionHelper captionHelper) {
        this.helper = captionHelper;
    }

    // The caption is announced as a label of the input's edit text
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        EditText editText = this.helper.inputLayout.getEditText();
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}
