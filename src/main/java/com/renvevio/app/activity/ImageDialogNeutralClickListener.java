package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import callback.ResultCallback;
import toast.ToastUtils;

/**
 * The image dialog's copy button (DialogShowListener6 kind 0): closes the dialog and copies the
 * item's image link ("img").
 */
public final class ImageDialogNeutralClickListener implements View.OnClickListener {
    public final ResultCallback owner;
    public final AlertDialog dialog;
    public final HashMap<String, Object> item;

    public ImageDialogNeutralClickListener(ResultCallback owner, AlertDialog dialog, HashMap<String, Object> item) {
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The context is taken from the dialog; it serves both the clipboard lookup and the toast.
        Context context = this.dialog.getContext();
        this.dialog.dismiss();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(this.item.get("img"))));
        ToastUtils.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
