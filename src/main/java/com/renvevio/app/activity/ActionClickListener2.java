/*
 * Routes a click on a view inside an AlertDialog to a handler chosen by the index fixed at
 * construction. Indices 0 and 1 pass the dialog and clicked view to QRCodeActivity and
 * SniffingActivity, 2 and 3 only dismiss the dialog, and every other value goes to
 * HomeToolsFragment.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.fragment.HomeToolsFragment;

// Shared dialog listener; index selects the target handler.
public final class ActionClickListener2 implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    public ActionClickListener2(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        final AlertDialog alertDialog = this.dialog;
        switch (i) {
            case 0:
                QRCodeActivity.onDialogClick(alertDialog, view);
                return;
            case 1:
                SniffingActivity.dismissImageDialog(alertDialog, view);
                return;
            case 2:
                alertDialog.dismiss();
                return;
            case 3:
                alertDialog.dismiss();
                return;
            // Catches every index outside 0 to 3, negative values included.
            default:
                HomeToolsFragment.dismissSaveDialog(alertDialog, view);
                return;
        }
    }
}
