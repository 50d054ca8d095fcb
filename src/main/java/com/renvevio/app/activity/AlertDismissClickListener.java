/*
 * Click listener bound to an AlertDialog: action 0 hands the dialog and view to
 * MainActivity.dismissOnClick, and every other action just dismisses the dialog.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDismissClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    /**
     * The dialog comes before the action here, the reverse of the sibling listeners' argument
     * order.
     */
    public AlertDismissClickListener(final AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MainActivity.dismissOnClick(dialog, v);
                break;
            }
            case 1:{
                dialog.dismiss();
                break;
            }
            case 2:{
                dialog.dismiss();
                break;
            }
            default:{
                dialog.dismiss();
                break;
            }
        }
    }
}
