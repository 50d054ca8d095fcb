package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogImageBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ResultCallback;

/**
 * The image dialog's save button (DialogShowListener6 kind 0): closes the dialog and offers to save
 * the item's image ("img") under /示例应用/图片/ with a time-stamped name.
 */
public final class ImageDialogNegativeClickListener implements View.OnClickListener {
    public final ResultCallback owner;
    public final AlertDialog dialog;
    public final DialogImageBinding binding;
    public final HashMap<String, Object> item;

    public ImageDialogNegativeClickListener(ResultCallback owner, AlertDialog dialog, DialogImageBinding binding, HashMap<String, Object> item) {
        this.owner = owner;
        this.dialog = dialog;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The image dialog is closed before the save dialog opens.
        this.dialog.dismiss();
        // The name has the time of day only, e.g. Image-14-05-09.png at 14:05:09, so two saves in
        // the same second share a name.
        AppDialogUtil.showSaveDialog(this.dialog.getContext(), "保存图片", "图片保存路径：手机储存/示例应用/图片/",
                String.valueOf(this.item.get("img")), "/示例应用/图片/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
    }
}
