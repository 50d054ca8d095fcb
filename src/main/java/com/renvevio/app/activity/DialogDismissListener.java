/*
 * Routes a dialog dismissal to an activity handler: caseIndex 0 goes to MusicActivity and any
 * other value goes to MusicSearchActivity.
 */
package com.renvevio.app.activity;

import android.content.DialogInterface;

import com.renvevio.app.base.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int caseIndex;
    public final BaseActivity activity;

    public DialogDismissListener(BaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = caseIndex;
        BaseActivity baseActivity = activity;
        // The activity is cast per case, so its real type must match caseIndex or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                MusicActivity.handleDismiss((MusicActivity) baseActivity, dialogInterface);
                return;
            default:
                MusicSearchActivity.onLrcDialogDismiss((MusicSearchActivity) baseActivity, dialogInterface);
                return;
        }
    }
}
