/*
 * Click listener that branches on action. Action 0 opens a save dialog for a video address. Action
 * 1 forwards a banner click to BannerAdapter. Any other value dismisses an AlertDialog, then
 * either runs a root shell command or, without root, shows a permission dialog that explains the
 * need. target and data are untyped and are cast per branch, so the caller must pass the pair that
 * matches the action.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.R;
import com.renvevio.app.adapter.BannerAdapter;
import com.renvevio.app.databinding.DialogPermissionBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.info.AppDialogUtil;
import app.info.RootUtils;
import banner.BannerItem;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    public DialogClickListener2(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Object data = this.data;
        Object target = this.target;
        switch (action) {
            case 0: {
                VideoSaveCallback vsc = (VideoSaveCallback) target;
                String video = (String) data;
                // Backslashes are stripped from the video string and "http" is added in front
                // before UrlParser.parse. The file is named by time of day, e.g. Video-14-05-09.mp4, so two
                // saves in the same second get the same name.
                AppDialogUtil.showSaveDialog(vsc.activityRef.outer.context, "保存视频", "视频保存路径：手机储存/无意空间/无水印视频/", kotlinx.coroutines.internal.UrlParser.parse("http" + video.replace("\\", "")), "/无意空间/无水印视频/", "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4");
                break;
            }
            case 1: {
                BannerAdapter ba = (BannerAdapter) target;
                BannerItem banner = (BannerItem) data;
                BannerAdapter.onItemClick(ba, banner, v);
                break;
            }
            // Reached for any action other than 0 and 1; target must be an AlertDialog and data a
            // Context.
            default: {
                MaterialAlertDialogBuilder builder;
                AppCompatDialog dialog1 = (AlertDialog) target;
                Context context = (Context) data;
                // The first dialog closes before the root check, so it is gone on both paths.
                dialog1.dismiss();
                if(RootUtils.isRooted()) {
                    // With root, the dumpsys battery reset command runs and no dialog follows.
                    RootUtils.execute("dumpsys battery reset");
                }else{
                    final DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                    builder = new MaterialAlertDialogBuilder(context).setView(binding.getRoot());
                    final AlertDialog dialog2 = builder.create();
                    // The dialog is shown before its window attributes are read and changed, and
                    // the adjusted params are then applied with the animation style.
                    dialog2.show();
                    WindowManager.LayoutParams lp = dialog2.getWindow().getAttributes();
                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                    int width = dm.widthPixels;
                    // Width is 80% of the screen, divided first: 1080 pixels gives 108 times 8 =
                    // 864, and 1085 also gives 864 because the remainder is dropped.
                    int rightWidth = (width / 10) * 8;
                    lp.width = rightWidth;
                    androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog2, lp, R.style.dialog_animation2);
                    binding.lottie.setAnimation("error.json");
                    binding.title.setText("无Root权限");
                    binding.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
                    binding.button1.setText("取消");
                    binding.button2.setText("确定");
                    // The two buttons get different listener classes, codes 3 and 2, and both act
                    // on the new dialog.
                    binding.button1.setOnClickListener(new AlertDialogClickListener2(dialog2, 3));
                    binding.button2.setOnClickListener(new LoginDialogClickListener(dialog2, 2));
                }
                break;
            }
        }
    }
}
