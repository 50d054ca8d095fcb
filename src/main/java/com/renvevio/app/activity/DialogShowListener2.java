/*
 * Forwards a dialog's show event to a static handler picked by type: 0 calls
 * SniffingActivity.bindAudioDialogButtons and any other value calls
 * DownloadAdapter.onTaskDialogShow. Each handler receives the stored target, dialog and data plus
 * the shown DialogInterface.
 */
package com.renvevio.app.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.renvevio.app.adapter.DownloadAdapter;

import java.io.Serializable;
import java.util.HashMap;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    // Selects which handler the show event is forwarded to
    public final int type;

    public final AlertDialog dialog;

    public final Object target;

    public final Serializable data;

    public DialogShowListener2(Object target, AlertDialog dialog, Serializable data, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        // Target and data must match the type: 0 expects a SniffingActivity and a HashMap, other
        // values a DownloadAdapter and an AbsEntity, or onShow throws ClassCastException.
        switch (this.type) {
            case 0:
                SniffingActivity.bindAudioDialogButtons((SniffingActivity) this.target, this.dialog, (HashMap) this.data, dialogInterface);
                break;
            default:
                DownloadAdapter.onTaskDialogShow((DownloadAdapter) this.target, this.dialog, (AbsEntity) this.data, dialogInterface);
                break;
        }
    }
}
