/*
 * Dismisses an AlertDialog or hands it off, chosen by an index fixed at construction: 0 goes to
 * the draw activity's dismiss helper, 1 goes to the music search helper, and 2, 3 or any other
 * value just call dismiss.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int index;
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog dialog, int index) {
        this.index  = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final int callbackIndex = this.index;
        final AlertDialog dialog   = this.dialog;
        switch (callbackIndex) {
            case 0:
                DrawActivity.dismissDrawDialog(dialog, v);
                break;
            case 1:
                MusicSearchActivity.dismissDialog(dialog, v);
                break;
            case 2:
            case 3:
            default:
                dialog.dismiss();
                break;
        }
    }


}
