package com.google.android.material.textfield;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The end-icon part of a text field, as Material's (package-private) EndCompoundLayout, under the name the
 * merged end-icon delegates in app.ui use: the field, its end icon view and the icon's long-click listener.
 */
public class EndIconLayout {
    public final TextInputLayout textInputLayout;
    /** The end icon's long-click listener; null when none is set. */
    public View.OnLongClickListener endIconOnLongClickListener;
    /** The end icon view. */
    public final CheckableImageButton endIconView;

    /**
     * Both views are fixed here; only the long-click listener can change later.
     */
    public EndIconLayout(TextInputLayout textInputLayout, CheckableImageButton endIconView) {
        this.textInputLayout = textInputLayout;
        this.endIconView = endIconView;
    }

    /** Shows or hides the end icon. */
    public void setEndIconVisible(boolean visible) {
        // Visibility is changed through the text field rather than on endIconView itself.
        this.textInputLayout.setEndIconVisible(visible);
    }
}
