package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.DialogImageBinding;

import java.util.HashMap;

/**
 * The sticker grid's item clicks: a tapped sticker opens in a dialog whose "下载" queues it with Aria
 * (StickerDownloadClickListener) and whose "复制链接" copies its address (MultiActionClickListener3 kind 1). The
 * screen is read as {@link #activity}; the snackbar's "前往" action (ActivityClickListener kind 9) takes this owner
 * as a SniffingActivity$StickerSearchActivity$2, hence the base.
 */
public class StickerSearchItemListener extends SniffingActivity$StickerSearchActivity$2 implements BaseAdapter.OnItemClickListener {
    public final SniffingActivity.StickerSearchActivity activity;

    public StickerSearchItemListener(SniffingActivity.StickerSearchActivity activity) {
        super(activity);
        // The base gets the same screen, and the snackbar action reads it through that type.
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // data must be a HashMap, or the cast throws. Its "path" completes the image address.
        HashMap item = (HashMap) data;
        DialogImageBinding binding = DialogImageBinding.inflate(activity.getLayoutInflater());
        Glide.with(activity).load("https://image.dbbqb.com/" + item.get("path")).into(binding.image);
        // The buttons get null listeners here and real ones after show(). getButton returns null
        // before the dialog is shown. A listener set on the button itself keeps the dialog open on
        // tap.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot())
                .setPositiveButton("下载", null).setNeutralButton("复制链接", null).setNegativeButton("取消", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new StickerDownloadClickListener(this, dialog, binding, item));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new MultiActionClickListener3(this, dialog, item));
    }
}
