package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog-button listener (dialog, kind), as used for the no-root dialog's cancel button (kind 2): every kind closes the dialog.
 */
public final class PermissionCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public PermissionCancelListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * The clicked view is ignored; every button given this listener closes the same dialog.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
