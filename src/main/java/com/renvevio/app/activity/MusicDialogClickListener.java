/*
 * Dialog button listener: kind 0 passes the dialog and clicked view to MusicActivity.onConfirm,
 * and any other kind, including unknown values, only dismisses the dialog.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MusicDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public MusicDialogClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MusicActivity.onConfirm(dialog, v);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
