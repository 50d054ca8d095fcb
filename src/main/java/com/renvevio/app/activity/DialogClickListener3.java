/*
 * Routes a dialog button click by kind: 0 and 1 hand the dialog and view to SniffingActivity's
 * download and video dialog handlers, and any other kind just dismisses the dialog.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogClickListener3(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SniffingActivity.dismissDownloadDialog(dialog, v);
                break;
            case 1:
                SniffingActivity.dismissVideoDialog(dialog, v);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
