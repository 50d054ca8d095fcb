/*
 * Sets the click handlers on a shown download dialog's positive and negative buttons. Each handler
 * gets the owner callback, the dialog and the URL, and the positive one also gets the content
 * disposition and MIME type.
 */
package com.renvevio.app.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class BrowserXbShowListener implements DialogInterface.OnShowListener {
    public final String url;
    public final String contentDisposition;
    public final String mimeType;
    public final BrowserXbCallback owner;
    public final AlertDialog dialog;

    public BrowserXbShowListener(BrowserXbCallback owner, AlertDialog dialog, String url, String contentDisposition, String mimeType) {
        this.owner = owner;
        this.dialog = dialog;
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BrowserXbCallback owner = this.owner;
        // getClass() only forces a null check, so a missing owner fails here with
        // NullPointerException before either listener is built.
        owner.getClass();
        // Wired in onShow because getButton returns null until the dialog is shown. Both buttons
        // receive the same url, and neither auto-dismisses.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DownloadDialogClickListener(owner, dialog, url, contentDisposition, mimeType, 1));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogActionClickListener(owner, dialog, url, 1));
    }
}
