/*
 * Handles clicks inside list dialogs. Cases 0 and 1 forward the click to ShortVideoActivity or
 * VideoParseActivity. Other values read the checked row of a choice list, show a progress dialog,
 * and start a background thread for row 0 or row 1.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.info.AppDialogUtil;
import ui.ContextTaskRunnable;

public final class WallpaperExtractListener implements DialogInterface.OnClickListener {

    public final Context context;

    public WallpaperExtractListener(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int checked;
        switch (this.caseIndex) {
            case 0:
                ShortVideoActivity.onApiItemSelected((ShortVideoActivity) this.context, dialog, which);
                return;
            case 1:
                VideoParseActivity.onPlayDialogClick((VideoParseActivity) this.context, dialog, which);
                return;
            default:
                // The row comes from the list view's checked position, not from which, so the
                // dialog must be an AlertDialog with a choice list. A value of -1 means nothing is
                // checked, and the click is ignored before any progress dialog appears.
                checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (checked == -1) {
                    return;
                }
                AppDialogUtil.showProgressDialog(this.context);
                // A checked row above 1 still shows the progress dialog but starts no thread.
                if (checked == 0) {
                    new Thread(new ContextTaskRunnable(4, this.context)).start();
                }
                if (checked == 1) {
                    new Thread(new androidx.constraintlayout.helper.widget.ContextWorkRunnable(6, this.context))
                            .start();
                }
                return;
        }
    }

    public final int caseIndex;
}
