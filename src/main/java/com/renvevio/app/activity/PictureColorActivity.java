package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureColorBinding;

import app.ui.DecryptClickListener;
import toast.ToastUtils;

/**
 * Screen "图片取色" (获取图片中的颜色). Shows the colour of the point touched on a picked image as a swatch and #AARRGGBB; copy puts the
 * code on the clipboard.
 */
public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    private ActivityResultLauncher<String> picker;

    private Bitmap bitmap;

    public static void handleClick(PictureColorActivity activity, View v) {
        // The text stays empty until a touch lands on the picture.
        if (TextUtils.isEmpty(activity.binding.textview.getText())) {
            ToastUtils.showToast(activity, "请先点击图片取色").show();
            return;
        }
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", activity.binding.textview.getText().toString()));
        ToastUtils.showSuccessToast(activity, "复制成功").show();
    }

    public static void onViewClick(PictureColorActivity activity, View v) {
        activity.picker.launch("image/*");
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
        binding.ctl.setTitle("图片取色");
        binding.ctl.setSubtitle("获取图片中的颜色");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::show);
        binding.pick.setOnClickListener(new ToolClickListener(6, this));
        binding.copy.setOnClickListener(new DecryptClickListener(8, this));
        binding.img.setOnTouchListener(this::pickColor);
    }

    private void show(Uri uri) {
        if (uri == null) {
            return;
        }
        bitmap = ImageFilters.load(context, uri);
        if (bitmap == null) {
            ToastUtils.showToast(context, "图片读取失败").show();
            return;
        }
        binding.img.setImageBitmap(bitmap);
    }

    /** Maps the touch point through the inverse of the image matrix to a pixel of the bitmap. */
    @SuppressLint("ClickableViewAccessibility")
    private boolean pickColor(View v, MotionEvent event) {
        if (bitmap == null) {
            // Before a picture is loaded the touch is not consumed.
            return false;
        }
        Matrix inverse = new Matrix();
        // The image matrix maps bitmap pixels into the area inside the padding, so padding is
        // taken off the touch point before mapping back.
        binding.img.getImageMatrix().invert(inverse);
        float[] point = {event.getX() - binding.img.getPaddingLeft(), event.getY() - binding.img.getPaddingTop()};
        inverse.mapPoints(point);
        // The cast truncates toward zero, so -0.5 becomes 0 and a touch just left of or above the
        // picture still picks the edge pixel.
        int x = (int) point[0];
        int y = (int) point[1];
        // Touches in the margins outside the bitmap change nothing but are still consumed.
        if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
            int color = bitmap.getPixel(x, y);
            binding.swatch.setBackgroundColor(color);
            // Always eight hex digits of ARGB, e.g. opaque red 0xFFFF0000 prints "#FFFF0000".
            binding.textview.setText(String.format("#%08X", color));
        }
        // Consuming the touch keeps the move events coming, so dragging updates the colour as it
        // goes.
        return true;
    }
}
