/*
 * Shared click handler whose kind picks one of three actions, casting first, second and third to
 * the types that action needs. Kind 0 plays a song through MusicKwActivity.playSong. Kind 1 closes
 * a sticker dialog, copies the sticker's image address to the clipboard and shows a toast. Any
 * other kind passes the adapter, dialog and entity to DownloadAdapter.startDownload.
 */
package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.renvevio.app.adapter.DownloadAdapter;

import java.io.Serializable;
import java.util.HashMap;

import toast.ToastUtils;

public final class MultiActionClickListener3 implements View.OnClickListener {
    // Selects which of the shared click actions runs
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener3(Object first, Object second, Serializable third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MusicKwSongLoader loader = (MusicKwSongLoader) first;
                HashMap audio = (HashMap) second;
                HashMap detail = (HashMap) third;
                // String.valueOf turns a missing "MINFO" into the text "null" rather than
                // throwing.
                MusicKwActivity.playSong(loader.owner.activity, String.valueOf(audio.get("MINFO")), detail);
                break;
            case 1:
                StickerSearchItemListener listener = (StickerSearchItemListener) first;
                AlertDialog dialog = (AlertDialog) third;
                HashMap item = (HashMap) second;
                dialog.dismiss();
                // The copied text is the image host plus the item's "path" value, so a missing
                // path gives an address ending in "null".
                SniffingActivity.StickerSearchActivity activity = listener.activity;
                ((ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("clipboard",
                                "https://image.dbbqb.com/" + item.get("path")));
                ToastUtils.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                DownloadAdapter.startDownload(
                        (DownloadAdapter) first, (AlertDialog) second, (AbsEntity) third, view);
                break;
        }
    }

    /**
     * Fixes kind 1 and stores the dialog in third and the item in second, the slots kind 1 casts
     * them from.
     */
    public MultiActionClickListener3(StickerSearchItemListener first, AlertDialog dialog, HashMap item) {
        this.kind = 1;
        this.first = first;
        this.third = dialog;
        this.second = item;
    }
}
