/*
 * Download button handler for a sticker preview dialog. It closes the dialog, makes sure the
 * picture folder under the download path exists, and queues an Aria download of the sticker from
 * the image host into that folder. The file is named by the current time, with a .gif extension
 * when the preview shows a GifDrawable and .png otherwise. A snackbar then reports that the task
 * was added and offers an action that runs a kind 9 ActivityClickListener.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.renvevio.app.databinding.ActivityStickerSearchBinding;
import com.renvevio.app.databinding.DialogImageBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.info.StoragePaths;

public final class StickerDownloadClickListener implements View.OnClickListener {
    public final StickerSearchItemListener owner;
    public final AlertDialog dialog;
    public final DialogImageBinding binding;
    public final HashMap item;

    public StickerDownloadClickListener(StickerSearchItemListener owner, AlertDialog dialog,
            DialogImageBinding binding, HashMap item) {
        this.owner = owner;
        this.dialog = dialog;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        StickerSearchItemListener listener = owner;
        AlertDialog dialog = this.dialog;
        DialogImageBinding binding = this.binding;
        HashMap item = this.item;
        dialog.dismiss();
        // Aria refuses a file whose folder is missing: the folder is made first (as BrowserActivity does).
        String folder = StoragePaths.getDownloadPath() + "/" + listener.activity.getString(2131820600) + "/图片/";
        // This folder string must stay equal to the folder part of the file paths below so the
        // file lands in the folder just made.
        if (!StoragePaths.exists(folder)) {
            StoragePaths.createDir(folder);
        }
        // Animated stickers are saved as .gif, all others as .png
        if (binding.image.getDrawable() instanceof GifDrawable) {
            // At 14:05:09 a GIF is saved as .../图片/Image-14-05-09.gif, so two saves within the
            // same second get the same name; the full source address is also kept as the task's
            // extend field.
            Aria.download(listener.activity.context)
                    .load("https://image.dbbqb.com/" + item.get("path"))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField("https://image.dbbqb.com/" + item.get("path"))
                    .setFilePath(StoragePaths.getDownloadPath() + "/" + listener.activity.getString(2131820600) + "/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".gif")
                    .create();
        } else {
            Aria.download(listener.activity.context)
                    .load("https://image.dbbqb.com/" + item.get("path"))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField("https://image.dbbqb.com/" + item.get("path"))
                    .setFilePath(StoragePaths.getDownloadPath() + "/" + listener.activity.getString(2131820600) + "/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png")
                    .create();
        }
        // Shown as soon as the task is created, without waiting for the download to finish.
        Snackbar.make(((ActivityStickerSearchBinding) listener.activity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                .setAction("前往", new ActivityClickListener(9, listener)).show();
    }
}
