package com.renvevio.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityLedBinding;

import toast.ToastUtils;

/**
 * Screen "LED滚动字幕" (手持弹幕). Takes the text, size, speed and colours of a scrolling LED caption and shows it in LedShowActivity.
 */
public class LedActivity extends BaseActivity<ActivityLedBinding> implements ColorPickerDialogListener {
    /**
     * The dialog id tells onColorSelected which colour the picker was opened for.
     */
    private static final int DIALOG_TEXT_COLOR = 0;

    private static final int DIALOG_BACKGROUND_COLOR = 1;

    /**
     * Defaults are white text on black until a colour is picked.
     */
    private int textColor = Color.WHITE;

    private int backgroundColor = Color.BLACK;

    public static void onBackClick(LedActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void pickTextColor(LedActivity activity, View v) {
        // The picker opens at the current colour, and the choice arrives in onColorSelected.
        ColorPickerDialog.newBuilder().setDialogId(DIALOG_TEXT_COLOR).setColor(activity.textColor).show(activity);
    }

    public static void pickBackgroundColor(LedActivity activity, View v) {
        ColorPickerDialog.newBuilder().setDialogId(DIALOG_BACKGROUND_COLOR).setColor(activity.backgroundColor).show(activity);
    }

    public static void showCaption(LedActivity activity, View v) {
        // Only an empty field is refused. Text made only of spaces still opens the caption.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入内容").show();
            return;
        }
        Intent intent = new Intent(activity, LedShowActivity.class);
        // Extras: nr is the text, wzys the text colour, dx and sd the size and speed seek bar
        // progress, bjys the background colour.
        intent.putExtra("nr", String.valueOf(activity.binding.textInputEditText.getText()));
        intent.putExtra("wzys", activity.textColor);
        intent.putExtra("dx", activity.binding.size.getProgress());
        intent.putExtra("sd", activity.binding.speed.getProgress());
        intent.putExtra("bjys", activity.backgroundColor);
        activity.startActivity(intent);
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
        binding.ctl.setTitle("LED滚动字幕");
        binding.ctl.setSubtitle("手持弹幕");
        binding.toolbar.setNavigationOnClickListener(new app.ui.ToolClickListener(5, this));
        binding.textColor.setOnClickListener(new MenuClickListener(3, this));
        binding.backgroundColor.setOnClickListener(new SixClickListener(6, this));
        binding.button.setOnClickListener(new RebootListener(4, this));
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == DIALOG_TEXT_COLOR) {
            textColor = color;
        } else {
            backgroundColor = color;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }
}
