/*
 * Click listener that closes its dialog. Every mode value takes the same branch, so each click
 * simply dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                dialog.dismiss();
        }
    }

    public CancelClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
