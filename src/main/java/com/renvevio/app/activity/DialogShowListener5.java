/*
 * Runs when a dialog is shown; the constructor used sets kind. Kind 0 passes the activity, dialog
 * and map to SniffingActivity.bindVideoDialogButtons. Kind 1 sets the positive button to a kind 2
 * DialogActionClickListener, which opens SniffingActivity with the edit box text, and the neutral
 * button to a kind 2 DialogButtonClickListener.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogEditBinding;

import java.util.HashMap;

public final class DialogShowListener5 implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object first;
    public final Object second;

    public DialogShowListener5(SniffingActivity activity, AlertDialog dialog, HashMap first) {
        this.kind = 0;
        this.first = activity;
        this.dialog = dialog;
        // The map parameter named first is stored in second, which kind 0 casts back to HashMap.
        this.second = first;
    }

    public DialogShowListener5(Context context, AlertDialog dialog, DialogEditBinding binding) {
        this.kind = 1;
        this.dialog = dialog;
        this.first = binding;
        // Binding in first and context in second is the order DialogActionClickListener kind 2
        // casts them in.
        this.second = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                SniffingActivity.bindVideoDialogButtons((SniffingActivity) first, dialog, (HashMap) second, dialogInterface);
                break;
            default:
                DialogEditBinding binding = (DialogEditBinding) first;
                Context context = (Context) second;
                // Buttons are wired after showing so the dialog does not close on its own
                View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View copy = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                confirm.setOnClickListener(new DialogActionClickListener(2, dialog, binding, context));
                // Kind 2 only closes the dialog (kind 1 is another screen's handler).
                copy.setOnClickListener(new DialogButtonClickListener(dialog, 2));
                break;
        }
    }
}
