package com.renvevio.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.databinding.DialogPermissionBinding;

import app.info.RootUtils;

/**
 * Type 0 forwards the chosen item to BiliVideoActivity. Other types reset screen density with
 * root, or explain that root is missing.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int type;

    public final Context outer;

    public PermissionDialogListener(Context context, int type) {
        this.type = type;
        this.outer = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                BiliVideoActivity.onApiItemSelected((BiliVideoActivity) this.outer, dialogInterface, i);
                return;
            default:
                // With root the density reset runs and no dialog appears.
                if (RootUtils.hasRoot()) {
                    RootUtils.exec("wm density reset");
                    return;
                }
                DialogPermissionBinding inflate = DialogPermissionBinding.inflate(LayoutInflater.from(this.outer));
                AlertDialog create = new MaterialAlertDialogBuilder(this.outer).setView(inflate.getRoot()).create();
                // Shown before its width is set, since the window attributes are read back from
                // the shown dialog.
                create.show();
                WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
                // Integer division first: a 1080-pixel screen gives 108 * 8 = 864 pixels.
                attributes.width = (this.outer.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(create, attributes, 2131886374);
                // Loaded from the asset name "error.json".
                inflate.lottie.setAnimation("error.json");
                inflate.title.setText("无Root权限");
                inflate.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
                inflate.button1.setText("取消");
                inflate.button2.setText("确定");
                inflate.button1.setOnClickListener(new DialogClickListener3(create, 2));
                inflate.button2.setOnClickListener(new DialogButtonClickListener(create, 4));
                return;
        }
    }
}
