package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureClarityBinding;

import toast.ToastUtils;

/**
 * Screen "图片清晰度提升" (让图片更清晰). Sharpens a picked image (unsharp mask); the compare button switches between the
 * original and the result, save writes the result to the pictures folder.
 */
public class PictureClarityActivity extends BaseActivity<ActivityPictureClarityBinding> {
    private Bitmap source;

    private Bitmap result;

    public static void onClarityClick(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
    }

    /** Saves the sharpened picture. */
    public static void onButtonClick(PictureClarityActivity activity, View v) {
        // result stays null until a pick has loaded and been sharpened.
        if (activity.result == null) {
            ToastUtils.showToast(activity, "请选择图片").show();
            return;
        }
        if (ImageFilters.save(activity, activity.result, path -> new MediaScanListener3(activity, path, 0)) == null) {
            ToastUtils.showToast(activity, "保存失败").show();
        }
    }

    /** Switches the preview between the original and the sharpened picture. */
    public static void handleClick(PictureClarityActivity activity, View v) {
        if (activity.result == null) {
            ToastUtils.showToast(activity, "请选择图片").show();
            return;
        }
        // Selected means the original is on screen; the label always names the other picture.
        boolean original = activity.binding.button.isSelected();
        activity.binding.button.setSelected(!original);
        activity.binding.button.setText(original ? "查看原图" : "查看效果");
        activity.binding.img.setImageBitmap(original ? activity.result : activity.source);
    }

    /**
     * Posted to the UI thread because media-scan callbacks arrive off it.
     */
    public static void onMediaScanned(PictureClarityActivity activity, String path, String scanned, Uri uri) {
        activity.runOnUiThread(() -> ToastUtils.showSuccessToast(activity, "已保存到：" + path).show());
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
        binding.ctl.setTitle("图片清晰度提升");
        binding.ctl.setSubtitle("让图片更清晰");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::show);
        binding.pick.setOnClickListener(new ActivityLauncherClickListener(picker, 0));
        binding.button.setOnClickListener(new ToolPageClickDispatcherV2(8, this));
        binding.save.setOnClickListener(new RebootListener(8, this));
    }

    /** Sharpens the picture of uri and shows the result; an unreadable file only shows a hint. */
    private void show(Uri uri) {
        if (uri == null) {
            return;
        }
        source = ImageFilters.load(context, uri);
        if (source == null) {
            ToastUtils.showToast(context, "图片读取失败").show();
            return;
        }
        // The strength is fixed at 1.5f; this screen has no control for it.
        result = ImageFilters.sharpen(source, 1.5f);
        // Reset so the toggle matches the freshly shown result after every new pick.
        binding.button.setSelected(false);
        binding.button.setText("查看原图");
        binding.img.setImageBitmap(result);
    }
}
