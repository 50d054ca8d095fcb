/*
 * Handles a dialog item or button click by type: 0 forwards to
 * BiliVideoActivity.onApiItemSelected, and any other value runs "wm density reset" through
 * RootUtils when root is available. Without root it shows a dialog built from
 * DialogPermissionBinding with an error animation, the title "无Root权限" (no root permission) and an
 * explanation. Its cancel and confirm buttons are handled by DialogClickListener3 and
 * DialogButtonClickListener.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.databinding.DialogPermissionBinding;

import app.info.RootUtils;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int type;

    public final Context outer;

    public PermissionDialogListener(Context context, int type) {
        this.type = type;
        this.outer = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                // Type 0 needs the context to be a BiliVideoActivity, otherwise the cast throws
                // ClassCastException.
                BiliVideoActivity.onApiItemSelected((BiliVideoActivity) this.outer, dialogInterface, which);
                return;
            default:
                if (RootUtils.hasRoot()) {
                    RootUtils.exec("wm density reset");
                    return;
                }
                DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(this.outer));
                AlertDialog dialog = new MaterialAlertDialogBuilder(this.outer).setView(binding.getRoot()).create();
                // The dialog is shown before its window attributes are read and before the binding
                // texts are set.
                dialog.show();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // The width is eight tenths of the screen width, divided first: 1080 pixels gives
                // 108 * 8 = 864.
                attributes.width = (this.outer.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, attributes, 2131886374);
                binding.lottie.setAnimation("error.json");
                binding.title.setText("无Root权限");
                binding.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
                binding.button1.setText("取消");
                binding.button2.setText("确定");
                binding.button1.setOnClickListener(new DialogClickListener3(dialog, 2));
                binding.button2.setOnClickListener(new DialogButtonClickListener(dialog, 4));
                return;
        }
    }
}
