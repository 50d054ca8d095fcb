/*
 * Handles a click for an AlertDialog, with the action chosen by an index fixed at construction.
 * Index 0 hands the dialog to the login activity's cancel helper, and 1 and 2 just dismiss it.
 * Index 3 and any other value go to the home fragment's dismiss helper.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.fragment.HomeFragment;

public final class LoginDialogClickListener implements View.OnClickListener {

    public final int index;
    public final AlertDialog dialog;

    public LoginDialogClickListener(AlertDialog dialog, int index) {
        this.index  = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final int callbackIndex = this.index;
        final AlertDialog dialog   = this.dialog;
        switch (callbackIndex) {
            case 0:
                LoginActivity.dismissCancelDialog(dialog, v);
                break;
            case 1:
            case 2:
                dialog.dismiss();
                break;
            case 3:
            default:
                HomeFragment.dismissDialog(dialog, v);
                break;
        }
    }


}
