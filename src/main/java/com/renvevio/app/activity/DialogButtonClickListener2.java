/*
 * Dispatches a dialog button click by kind: kind 0 hands it to SniffingActivity.copyText with the
 * owner activity, the dialog and a String, and kind 1 hands it to
 * MovieDetailsActivity.copyEpisodeUrl with a HashMap. Every other kind treats the owner as a
 * DialogEditBinding and the data as a Context, and checks a battery level typed into the field.
 * The constructor only stores the four values, so the casts in onClick decide what owner and data
 * must be for each kind, and a mismatched pair throws ClassCastException at click time. On the
 * battery path the dialog stays open on bad input, and it is dismissed before the shell command
 * runs or the permission dialog appears.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.movie.activity.MovieDetailsActivity;
import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.databinding.DialogPermissionBinding;

import java.util.HashMap;

import app.info.RootUtils;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Object data;
    public final Object owner;

    /**
     * Selects the branch in onClick, and any value other than 0 or 1 goes to the battery-level
     * path.
     */
    public final int kind;
    public DialogButtonClickListener2(
            final int kind,
            final AlertDialog dialog,
            final Object owner,
            final Object data) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    // android.view.View$OnClickListener
    @Override
    public final void onClick(final View view) {
        final int clickKind = this.kind;
        final AlertDialog ownDialog = this.dialog;
        final Object dataObject = this.data;
        final Object ownerObject = this.owner;
        switch (clickKind) {
            case 0:
                SniffingActivity.copyText((SniffingActivity) ownerObject, ownDialog, (String) dataObject, view);
                return;
            case 1:
                MovieDetailsActivity.copyEpisodeUrl((MovieDetailsActivity) ownerObject, ownDialog, (HashMap) dataObject, view);
                break;
            default:
                // battery level input: sets the level through a root shell, or explains that root is missing
                final DialogEditBinding binding = (DialogEditBinding) ownerObject;
                Context context = (Context) dataObject;
                // An empty field sets the error and returns without dismissing. Whitespace-only
                // text is not empty, so it reaches parseInt, which rejects it.
                if (TextUtils.isEmpty(binding.textInputEditText.getText().toString())) {
                    binding.textInputLayout.setError("请输入电量值");
                    binding.textInputLayout.setErrorEnabled(true);
                } else {
                    // Text that does not fit an int, such as a value beyond the int range, shows an error
                    // and leaves the dialog open.
                    int level;
                    try {
                        // parseInt accepts a leading sign, so "-5" parses to -5 rather than
                        // failing here.
                        level = Integer.parseInt(String.valueOf(binding.textInputEditText.getText()));
                    } catch (NumberFormatException e) {
                        binding.textInputLayout.setError("请输入有效的电量值");
                        binding.textInputLayout.setErrorEnabled(true);
                        return;
                    }
                    // Of the numbers, only zero is rejected before the dialog closes.
                    if (level == 0) {
                        binding.textInputLayout.setError("请输入＞0的数值");
                        binding.textInputLayout.setErrorEnabled(true);
                        return;
                    }
                    // The input dialog is dismissed before the root check, so it closes whether
                    // the command runs or the permission dialog is shown.
                    ownDialog.dismiss();
                    if (RootUtils.isRoot()) {
                        // The command is built from the field's raw text, not from level, so "007"
                        // is passed as typed rather than as 7.
                        RootUtils.execCommand("dumpsys battery set level " + binding.textInputEditText.getText());
                    } else {
                        DialogPermissionBinding permissionBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                        AlertDialog permissionDialog = new MaterialAlertDialogBuilder(context)
                                .setView(permissionBinding.getRoot()).create();
                        permissionDialog.show();
                        // Width is eight tenths of the screen, and the division happens first:
                        // 1080 px gives 108 * 8 = 864, and 1085 px also gives 864.
                        int width =
                                (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                        // The window attributes are changed after show(), once the dialog's window
                        // exists.
                        final android.view.Window window = permissionDialog.getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = width;
                        androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(permissionDialog, layoutParams, 2131886374);

                        permissionBinding.lottie.setAnimation("error.json");

                        //设置弹出窗的标题
                        permissionBinding.title.setText("无Root权限");

                        permissionBinding.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");

                        permissionBinding.button1.setText("取消");
                        permissionBinding.button2.setText("确定");

                        // button1 gets a PermissionCancelListener of kind 2 and button2 a
                        // ToolClickListener of kind 16, both bound to the permission dialog. What
                        // each button does is decided in those classes.
                        permissionBinding.button1.setOnClickListener(new PermissionCancelListener(permissionDialog, 2));
                        permissionBinding.button2.setOnClickListener(new ToolClickListener(16, permissionDialog));
                    }
                }
        }
    }
}
