package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureTextBinding;

import toast.ToastUtils;

/**
 * Screen "图片文字化" (把图片转换为字符画). Redraws a picked image as character art (the typed characters, darkest first, or a
 * default ramp); copy puts the art on the clipboard, save draws it as a picture in the pictures folder.
 */
public class PictureTextActivity extends BaseActivity<ActivityPictureTextBinding> {
    /** Default characters from darkest to lightest. */
    static final String RAMP = "@%#*+=-:. ";

    private Bitmap source;

    /** Copies the character art. */
    public static void handleClick(PictureTextActivity activity, View v) {
        // Checks the text view, not source, so copy works on whatever art is shown.
        if (TextUtils.isEmpty(activity.binding.textview.getText())) {
            ToastUtils.showToast(activity, "请选择图片").show();
            return;
        }
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", activity.binding.textview.getText().toString()));
        ToastUtils.showSuccessToast(activity, "复制成功").show();
    }

    /** Draws the character art black on white and saves it. */
    public static void onButtonClick(PictureTextActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textview.getText())) {
            ToastUtils.showToast(activity, "请选择图片").show();
            return;
        }
        // The width comes from the first line only, so every line is taken to be as long.
        String[] lines = activity.binding.textview.getText().toString().split("\n");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(16);
        paint.setColor(Color.BLACK);
        // 8 px margin on each side; Math.max keeps the width at least 16.
        int width = (int) Math.ceil(paint.measureText(lines[0])) + 16;
        // 18 px line pitch plus 16 px margins; for 30 lines the height is 30 * 18 + 16 = 556.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(16, width), lines.length * 18 + 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // The first baseline is at 24: an 8 px margin plus the 16 px text size.
            canvas.drawText(lines[i], 8, 8 + 16 + i * 18, paint);
        }
        ImageFilters.saveAndTell(activity, bitmap);
    }

    public static void pickImage(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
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
        binding.ctl.setTitle("图片文字化");
        binding.ctl.setSubtitle("把图片转换为字符画");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::show);
        binding.pick.setOnClickListener(new LauncherClickListener2(picker, 0));
        binding.copy.setOnClickListener(new app.ui.ToolClickListener(7, this));
        binding.save.setOnClickListener(new HomeClickListener(7, this));
    }

    /** Redraws the picture of uri as 60 columns of characters; an unreadable file only shows a hint. */
    private void show(Uri uri) {
        if (uri == null) {
            return;
        }
        source = ImageFilters.load(context, uri);
        if (source == null) {
            ToastUtils.showToast(context, "图片读取失败").show();
            return;
        }
        // The typed characters are read when picking; changing them later needs a new pick.
        String chars = String.valueOf(binding.textInputEditText.getText());
        binding.img.setImageBitmap(source);
        // An empty field falls back to RAMP.
        binding.textview.setText(ImageFilters.charArt(source, 60, chars.isEmpty() ? RAMP : chars));
    }
}
