package com.renvevio.app.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class BrowserXbShowListener implements DialogInterface.OnShowListener {
    public final String url;
    public final String labelA;
    public final String labelB;
    public final BrowserXbCallback owner;
    public final AlertDialog dialog;

    public BrowserXbShowListener(BrowserXbCallback owner, AlertDialog dialog, String url, String labelA, String labelB) {
        this.owner = owner;
        this.dialog = dialog;
        this.url = url;
        this.labelA = labelA;
        this.labelB = labelB;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        String str = url;
        String str2 = labelA;
        String str3 = labelB;
        BrowserXbCallback owner = this.owner;
        owner.getClass();
        AlertDialog dlg = dialog;
        // Wired in onShow because getButton returns null until the dialog is shown. Both buttons
        // receive the same url and labels, and neither auto-dismisses any more.
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DownloadDialogClickListener(owner, dialog, str, str2, str3, 1));
        dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogActionClickListener(owner, dialog, str, 1));
    }
}
