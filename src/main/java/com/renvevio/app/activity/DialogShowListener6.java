/*
 * Routes a dialog's show event to one of two handlers, chosen by the integer kind fixed at
 * construction, and holds the dialog plus three loosely typed slots whose meaning depends on that
 * kind. Kind 0 reads the slots as a result callback, an image-dialog binding and a map, and
 * attaches click listeners to the dialog's three buttons once they exist. Any other kind casts the
 * slots to a HomeMeFragment, an edit text and an input layout, and forwards the show event to the
 * fragment.
 */
package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvevio.app.databinding.DialogImageBinding;
import com.renvevio.app.fragment.HomeMeFragment;

import java.util.HashMap;

import callback.ResultCallback;

public final class DialogShowListener6 implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    /**
     * Typed only by kind: for kind 0 these are a DialogImageBinding and a HashMap, otherwise a
     * TextInputEditText and a TextInputLayout; a mismatch throws ClassCastException in onShow.
     */
    public final Object view;
    public final Object data;

    public DialogShowListener6(Object owner, AlertDialog dialog, Object view, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface di) {
        int k = kind;
        AlertDialog alertDialog = dialog;
        Object data = this.data;
        Object view = this.view;
        Object owner = this.owner;
        switch (k) {
            default:
                ((HomeMeFragment) owner).onActivationDialogShow(alertDialog, (TextInputEditText) view, (TextInputLayout) data, di);
                break;
            case 0:
                ResultCallback resultCallback = (ResultCallback) owner;
                DialogImageBinding binding = (DialogImageBinding) view;
                HashMap<String, Object> map = (HashMap<String, Object>) data;
                // The buttons are looked up here because AlertDialog creates them only when the
                // dialog is shown. Setting these listeners replaces the default handling that
                // dismisses the dialog on every click.
                View positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new DialogButtonRouter(alertDialog, 2));
                negativeButton.setOnClickListener(new ImageDialogNegativeClickListener(resultCallback, alertDialog, binding, map));
                neutralButton.setOnClickListener(new ImageDialogNeutralClickListener(resultCallback, alertDialog, map));
                break;
        }
    }
}
