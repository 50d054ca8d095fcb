/*
 * Routes a click from inside an AlertDialog by the index fixed at construction. Index 0 goes to
 * IconSearchActivity and index 3 goes to HomeToolsFragment, while 1, 2 and every other value
 * simply dismiss the dialog.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.fragment.HomeToolsFragment;

// Shared dialog listener; index selects the target handler.
public final class DismissClickListener implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        final AlertDialog alertDialog = this.dialog;
        switch (i) {
            case 0:
                IconSearchActivity.onDialogClick(alertDialog, view);
                return;
            case 1:
                alertDialog.dismiss();
                return;
            case 2:
                alertDialog.dismiss();
                return;
            case 3:
                HomeToolsFragment.dismissEditDialog(alertDialog, view);
                return;
            // Reached by 4 and above and by negative indices, so an unexpected index still closes
            // the dialog.
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
