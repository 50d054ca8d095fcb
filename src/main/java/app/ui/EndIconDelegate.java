package app.ui;

import androidx.annotation.NonNull;

/**
 * Base of the merged end-icon modes (as Material's EndIconDelegate): holds the end-icon part of its field
 * and removes its hooks in {@link #tearDown()} when the mode is left.
 */
public abstract class EndIconDelegate {
    public final com.google.android.material.textfield.EndIconLayout iconLayout;

    public EndIconDelegate(@NonNull com.google.android.material.textfield.EndIconLayout iconLayout) {
        this.iconLayout = iconLayout;
    }

    /**
     * Called when the field leaves this mode; it undoes what the mode changed on the icon.
     */
    public abstract void tearDown();
}
