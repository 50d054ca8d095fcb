package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements android.view.View.OnClickListener {

    public final AlertDialog dialog;
    public final int mode;

    @Override
    public final void onClick(View view) {
        // Case 0 falls into default, so every mode dismisses the dialog.
        switch (mode) {
            case 0:
            default:
                dialog.dismiss();
        }
    }

    public DismissClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
