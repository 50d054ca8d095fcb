/*
 * Forwards the shown event to MusicKwActivity.onDialogShow. It passes the activity, AlertDialog
 * and DialogEditBinding captured at construction, plus the DialogInterface that Android hands to
 * onShow for the dialog being shown.
 */
package com.renvevio.app.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogEditBinding;

public final class MusicKwDialogShowListener implements DialogInterface.OnShowListener {

    public final MusicKwActivity activity;
    public final AlertDialog dialog;
    public final DialogEditBinding binding;

    public MusicKwDialogShowListener(AlertDialog dialog,
                               MusicKwActivity activity,
                               DialogEditBinding binding) {
        this.activity = activity;
        this.dialog   = dialog;
        this.binding  = binding;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        MusicKwActivity.onDialogShow(this.activity, this.dialog,
                                     this.binding, dialog);
    }


}
