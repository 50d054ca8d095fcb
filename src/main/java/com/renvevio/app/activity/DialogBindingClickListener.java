/*
 * Dispatches a dialog button click by index, passing the dialog plus a host and a payload whose
 * real types depend on that index. Indices 0 to 2 go to static handlers on AppDetailsActivity,
 * DrawActivity and MusicSearchActivity. Any other index treats host as a PanTwoFragment$2 and
 * payload as a HashMap, dismisses the dialog and opens BrowserActivity with a rewritten address. A
 * mismatched host or payload throws ClassCastException on click, not at construction.
 */
package com.renvevio.app.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.activity.disk.PanTwoFragment;
import com.renvevio.app.activity.disk.PanTwoFragment$2;
import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.databinding.DialogSeekbarBinding;

import java.util.HashMap;

// Shared dialog listener; index selects the target handler.
public final class DialogBindingClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;
    public final AlertDialog dialog;
    /**
     * Extra data whose type depends on index: a String, a DialogSeekbarBinding, a
     * DialogEditBinding or a HashMap.
     */
    public final Object payload;

    public DialogBindingClickListener(int index, AlertDialog dialog, Object host, Object payload) {
        this.index = index;
        this.host = host;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AlertDialog alertDialog = this.dialog;
        Object obj = this.payload;
        Object obj2 = this.host;
        switch (i) {
            case 0:
                AppDetailsActivity.onDialogConfirmClick((AppDetailsActivity) obj2, alertDialog, (String) obj, view);
                return;
            case 1:
                DrawActivity.onSeekbarDialogConfirm((DrawActivity) obj2, alertDialog, (DialogSeekbarBinding) obj, view);
                return;
            case 2:
                MusicSearchActivity.onSearchConfirm((MusicSearchActivity) obj2, (DialogEditBinding) obj, alertDialog, view);
                return;
            default:
                PanTwoFragment$2 panTwoFragment$2 = (PanTwoFragment$2) obj2;
                HashMap hashMap = (HashMap) obj;
                panTwoFragment$2.getClass();
                alertDialog.dismiss();
                PanTwoFragment panTwoFragment = panTwoFragment$2.this$0;
                // String.valueOf turns a missing url entry into the text null instead of throwing,
                // and every /s/ becomes /cv/, so a url of /s/abc yields the fixed host followed by
                // /cv/abc.
                panTwoFragment.startActivity(new Intent(panTwoFragment.context, BrowserActivity.class).putExtra("网址", "https://www.maoliyun.com" + String.valueOf(hashMap.get("url")).replace("/s/", "/cv/")));
                return;
        }
    }

    /**
     * Shortcut that fixes index 2, so clicks go to MusicSearchActivity.onSearchConfirm.
     */
    public DialogBindingClickListener(MusicSearchActivity musicSearchActivity, DialogEditBinding dialogEditBinding, AlertDialog alertDialog) {
        this.index = 2;
        this.host = musicSearchActivity;
        this.payload = dialogEditBinding;
        this.dialog = alertDialog;
    }
}
