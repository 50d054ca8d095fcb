package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDrawBinding;
import com.renvevio.app.databinding.DialogSeekbarBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.DecryptClickListener;
import toast.ToastUtils;

/**
 * Screen "简易画板" (随手涂鸦). Finger drawing on a white board: the brush size from a seek-bar dialog, the colour
 * from the colour picker, clear, and save as a PNG under the app's pictures folder.
 */
public class DrawActivity extends BaseActivity<ActivityDrawBinding> implements ColorPickerDialogListener {

    /** Opens the brush-size dialog; its buttons are wired when it shows (onDialogShow). */
    public static void showBrushSizeDialog(DrawActivity activity, View v) {
        DialogSeekbarBinding seekbar = DialogSeekbarBinding.inflate(activity.getLayoutInflater());
        // The buttons get no listeners here; onDialogShow fits them once the dialog exists.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setTitle("画笔大小").setView(seekbar.getRoot())
                .setPositiveButton("确定", null).setNegativeButton("取消", null).create();
        // getButton returns buttons only after the dialog is shown, so they are wired in the show
        // listener. Setting their click listeners directly also replaces the default
        // close-on-click.
        dialog.setOnShowListener(new DialogShowListener4(0, dialog, activity, seekbar));
        dialog.show();
    }

    public static void dismissDrawDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /** Opens the colour picker on the current colour; the choice comes back in onColorSelected. */
    public static void pickColor(DrawActivity activity, View v) {
        // The chosen colour comes back through onColorSelected, which this activity implements.
        // dialogId is not looked at.
        ColorPickerDialog.newBuilder().setColor(activity.binding.board.getColor()).show(activity);
    }

    /** Takes the size on the seek bar (at least 1 px) as the brush width. */
    public static void onSeekbarDialogConfirm(DrawActivity activity, AlertDialog dialog, DialogSeekbarBinding seekbar, View v) {
        // A progress of 0 would mean a zero-width brush, so the minimum is 1 px.
        activity.binding.board.setStrokeWidth(Math.max(1, seekbar.seekbar.getProgress()));
        dialog.dismiss();
    }

    /** Puts the current width on the seek bar, keeps its label in step and wires the two buttons. */
    public static void onDialogShow(DrawActivity activity, AlertDialog dialog, DialogSeekbarBinding seekbar, DialogInterface di) {
        // The listener is attached before setProgress, so a change of value updates the label at
        // once.
        seekbar.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                seekbar.textview.setText("画笔大小：" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // A fractional width is cut down, for example 7.5 to 7. SeekBar clamps anything past its
        // maximum.
        seekbar.seekbar.setProgress((int) activity.binding.board.getStrokeWidth());
        // setProgress does not call the listener when the value is unchanged, so the label is set
        // here too.
        seekbar.textview.setText("画笔大小：" + seekbar.seekbar.getProgress());
        // Only the confirm button applies the size; cancel closes the dialog and keeps the old
        // width.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogBindingClickListener(1, dialog, activity, seekbar));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogButtonClickListener(dialog, 0));
    }

    /** Writes the board as a PNG into the app's pictures folder and tells where. */
    private void save() {
        // An empty board is not written to a file.
        if (binding.board.getStrokes().isEmpty()) {
            ToastUtils.showToast(context, "画板是空的").show();
            return;
        }
        // The millisecond timestamp gives each save its own name.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "draw_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            binding.board.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtils.showToast(context, "已保存到" + file.getAbsolutePath()).show();
        } catch (IOException e) {
            ToastUtils.showToast(context, "保存失败").show();
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        binding.board.setColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("简易画板");
        binding.ctl.setSubtitle("随手涂鸦");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.size.setOnClickListener(new DecryptClickListener(3, this));
        binding.color.setOnClickListener(new SixClickListener(4, this));
        binding.clear.setOnClickListener(v -> binding.board.clear());
        binding.save.setOnClickListener(v -> save());
    }
}
