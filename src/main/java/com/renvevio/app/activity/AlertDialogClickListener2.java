/*
 * Forwards a view click to a dialog action chosen by caseIndex: 0 goes to a LoginActivity handler,
 * 1 to a MusicKwActivity handler, and any other value dismisses the dialog.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogClickListener2 implements View.OnClickListener {
    public final int caseIndex;
    public final AlertDialog dialog;

    public AlertDialogClickListener2(AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        AlertDialog dialog = this.dialog;
        // Case 2 and the default do the same thing, so caseIndex 2 and caseIndex 7 both just
        // dismiss.
        switch (i) {
            case 0:
                LoginActivity.dismissDialog(dialog, view);
                return;
            case 1:
                MusicKwActivity.handleDialogClick(dialog, view);
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
