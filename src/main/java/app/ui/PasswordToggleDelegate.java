/*
 * End-icon delegate whose tearDown detaches long-click handling: it nulls the layout's stored
 * long-click listener, removes the one on the end icon button and passes null to
 * ViewUtils.applyIconListener.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public PasswordToggleDelegate(@NonNull com.google.android.material.textfield.EndIconLayout ufeddu628u640u642) {
        super(ufeddu628u640u642);
    }

    @Override
    public final void tearDown() {
        com.google.android.material.textfield.EndIconLayout layout = this.iconLayout;
        layout.endIconOnLongClickListener = null;
        CheckableImageButton button = layout.endIconView;
        button.setOnLongClickListener(null);
        ViewUtils.applyIconListener(button, null);
    }
}
