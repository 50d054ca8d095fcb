/*
 * Sets up dialog buttons when a dialog appears, with the behaviour chosen by caseIndex. Case 0
 * hands everything to AppDetailsActivity, with the payload as a String. Any other value treats
 * target as a PanFourDialogCallback and payload as an item map. The positive button then gets a
 * PanFourClickListener, and the neutral button copies a link built from the item's url entry.
 */
package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DismissClickListener;
import app.dialog2.PanFourClickListener;

import com.renvevio.app.activity.disk.PanFourDialogCallback;

import java.io.Serializable;
import java.util.HashMap;

import toast.ToastUtils;

public final class ShowDialogListener implements DialogInterface.OnShowListener {
    public final int caseIndex;
    public final AlertDialog dialog;
    /**
     * payload must match the case, a String for case 0 and a HashMap otherwise, or the cast in
     * onShow throws.
     */
    public final Serializable payload;
    public final Object target;

    public ShowDialogListener(Object target, AlertDialog dialog, Serializable payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (caseIndex) {
            case 0:
                AppDetailsActivity.handleDialogShow((AppDetailsActivity) target, dialog, (String) payload, dialogInterface);
                return;
            default:
                PanFourDialogCallback panFourDialogCallback = (PanFourDialogCallback) target;
                HashMap item = (HashMap) payload;
                // getClass() only forces a null check on the callback before its listener is
                // built.
                panFourDialogCallback.getClass();
                // getButton returns buttons only once the dialog is shown, so the wiring has to
                // happen in onShow.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PanFourClickListener(0, dialog, panFourDialogCallback, item));
                // 复制 copies the link the dialog shows, then closes it.
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                    ((ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                            ClipData.newPlainText("clipboard", "https://www.aipanso.com" + item.get("url")));
                    ToastUtils.makeText(v.getContext(), "复制成功").show();
                    new DismissClickListener(dialog, 0).onClick(v);
                });
                return;
        }
    }
}
