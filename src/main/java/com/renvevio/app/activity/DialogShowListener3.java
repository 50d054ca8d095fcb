/*
 * Wires dialog buttons once a dialog has been shown, with the setup picked by kind. Kinds 0 and 1
 * pass the dialog, a data object and the show event to setup methods on the sniffing screen or the
 * home tools fragment. Kind 2, set by the three-argument constructor, attaches its own listeners
 * to the positive and negative buttons, carrying a context and a string.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.fragment.HomeToolsFragment;

import java.util.HashMap;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    /**
     * 0 is the sniffing image dialog, 1 the edit dialog, and anything else the positive and
     * negative button wiring done here.
     */
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    /**
     * A HashMap for kind 0, an edit binding for kind 1, and a String for any other kind.
     */
    public final Object data;

    public DialogShowListener3(int kind, AlertDialog dialog, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        AlertDialog alertDialog = this.dialog;
        Object obj = this.data;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                SniffingActivity.bindImageDialogButtons((SniffingActivity) obj2, alertDialog, (HashMap) obj, dialogInterface);
                return;
            case 1:
                HomeToolsFragment.setupEditDialogButtons((HomeToolsFragment) obj2, alertDialog, (DialogEditBinding) obj, dialogInterface);
                return;
            default:
                Context context = (Context) obj2;
                String str = (String) obj;
                // Buttons are fetched here because AlertDialog creates them only when shown.
                // Replacing their listeners drops the default
                // auto-dismiss.
                View button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View button2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button.setOnClickListener(new MultiActionClickListener2(alertDialog, context, str, 3));
                button2.setOnClickListener(new DismissClickListener(alertDialog, 4));
                return;
        }
    }

    /**
     * Shortcut for the default branch: fixing kind at 2 makes onShow take the local button wiring.
     */
    public DialogShowListener3(AlertDialog alertDialog, Context context, String str) {
        this.kind = 2;
        this.dialog = alertDialog;
        this.owner = context;
        this.data = str;
    }
}
