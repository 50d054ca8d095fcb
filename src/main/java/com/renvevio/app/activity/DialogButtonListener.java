/*
 * Routes a dialog button click by its id. Id 0 passes the dialog and the clicked view to
 * MainActivity.dismissUnlessForced, and any other id dismisses the dialog directly.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int id;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                MainActivity.dismissUnlessForced(this.dialog, view);
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    public DialogButtonListener(AlertDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }
}
