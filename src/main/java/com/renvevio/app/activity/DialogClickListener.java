/*
 * Forwards a dialog view click to one of three static handlers picked by type, together with the
 * stored activity, dialog and data: 0 goes to SniffingActivity.saveImage, 1 to
 * SniffingActivity.saveAudio, and any other value to BrowserHideActivity.onDialogButtonClick.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.base.BaseActivity;

import java.io.Serializable;
import java.util.HashMap;

public final class DialogClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int type;

    public final Serializable data;

    public final AlertDialog dialog;

    public final BaseActivity activity;

    public DialogClickListener(BaseActivity activity, AlertDialog dialog, Serializable data, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The casts depend on type: 0 and 1 need a SniffingActivity and a HashMap, other values a
        // BrowserHideActivity and a String, otherwise the click throws ClassCastException.
        switch (this.type) {
            case 0:
                SniffingActivity.saveImage((SniffingActivity) this.activity, this.dialog, (HashMap) this.data, view);
                return;
            case 1:
                SniffingActivity.saveAudio((SniffingActivity) this.activity, this.dialog, (HashMap) this.data, view);
                return;
            default:
                BrowserHideActivity.onDialogButtonClick((BrowserHideActivity) this.activity, this.dialog, (String) this.data, view);
                return;
        }
    }
}
