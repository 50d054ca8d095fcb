package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog-button listener (dialog, kind), as used for the image dialog's close button (kind 2): every kind closes the dialog.
 */
public final class DialogButtonRouter implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonRouter(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Whatever the kind, a click only closes the dialog.
        this.dialog.dismiss();
    }
}
