package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureColorMakeBinding;


/**
 * Screen "纯色图制作" (生成纯色图片). Makes a picture of the typed size filled with a chosen colour and saves it.
 */
public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> implements ColorPickerDialogListener {
    /**
     * White by default, so a picture can be drawn before any colour is chosen.
     */
    private int color = Color.WHITE;

    private Bitmap result;

    public static void handleClick(PictureColorMakeActivity activity, View v) {
        ColorPickerDialog.newBuilder().setColor(activity.color).setShowAlphaSlider(true).show(activity);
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
        // With empty fields this marks both as errors at once.
        draw();
    }

    /** A picture of the typed size (1-4096 pixels each way) filled with the chosen colour; false when a size is bad. */
    private boolean draw() {
        // Both sizes are read before the check so each field shows its own error.
        int width = size(binding.width.getText(), binding.widthLayout);
        int height = size(binding.height.getText(), binding.heightLayout);
        if (width == 0 || height == 0) {
            return false;
        }
        // ARGB_8888 keeps the alpha from the picker's alpha slider; at the 4096 x 4096 limit this
        // is 4096 * 4096 * 4 bytes = 64 MiB.
        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.eraseColor(color);
        binding.img.setImageBitmap(result);
        return true;
    }

    /** The typed size, or 0 with the field's error shown when it is not 1-4096. */
    private static int size(CharSequence text, TextInputLayout field) {
        // Up to four ASCII digits only, so no sign or spaces and parseInt cannot overflow; "0" and
        // "0000" pass the pattern but fail the range.
        int value = text == null || !String.valueOf(text).matches("\\d{1,4}") ? 0 : Integer.parseInt(String.valueOf(text));
        boolean ok = value >= 1 && value <= 4096;
        field.setError(ok ? null : "请输入1-4096");
        return ok ? value : 0;
    }

    private void save() {
        // Redrawn so the saved picture matches the fields as they are now; a bad size saves
        // nothing.
        if (!draw()) {
            return;
        }
        ImageFilters.saveAndTell(this, result);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        this.color = color;
        // A bad size leaves the previous picture and its errors in place.
        draw();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }
}
