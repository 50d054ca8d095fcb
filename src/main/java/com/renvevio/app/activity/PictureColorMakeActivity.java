package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureColorMakeBinding;

import toast.ToastUtils;

/**
 * Screen "纯色图制作" (生成纯色图片). Makes a picture filled with a chosen colour and saves it.
 */
public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> implements ColorPickerDialogListener {
    private int color = Color.WHITE;

    private Bitmap result;

    public static void handleClick(PictureColorMakeActivity a, View v) {
        ColorPickerDialog.newBuilder().setColor(a.color).setShowAlphaSlider(true).show(a);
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
        binding.ctl.setTitle("纯色图制作");
        binding.ctl.setSubtitle("生成纯色图片");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.color.setOnClickListener(new ToolPageClickDispatcherV2(9, this));
        binding.button.setOnClickListener(v -> save());
        draw();
    }

    /** A 1080 x 1920 picture filled with the chosen colour. */
    private void draw() {
        result = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        result.eraseColor(color);
        binding.img.setImageBitmap(result);
    }

    private void save() {
        if (ImageFilters.save(context, result, path -> (scanned, uri) -> runOnUiThread(
                () -> ToastUtils.showSuccessToast(context, "已保存到：" + path).show())) == null) {
            ToastUtils.showToast(context, "保存失败").show();
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        this.color = color;
        draw();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }
}
