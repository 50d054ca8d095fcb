package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The clear-text end-icon mode (as Material's ClearTextEndIconDelegate): its icon fades in and out
 * ({@link AnimationUpdater} kind 0) and is made visible as the fade-in starts ({@link HelperStartListener}).
 */
public class HelperTextHolder extends EndIconDelegate {
    /** The view the fade animates: the end icon. */
    public final View fadeView;

    public HelperTextHolder(@NonNull com.google.android.material.textfield.EndIconLayout iconLayout) {
        super(iconLayout);
        // Taken once at creation, so the fade keeps the icon view the layout had then.
        this.fadeView = iconLayout.endIconView;
    }

    /** Leaves the icon fully shown. */
    @Override
    public void tearDown() {
        // Alpha 1 so a fade stopped midway does not leave the icon half hidden.
        this.fadeView.setAlpha(1f);
    }
}
