package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureBlurBinding;

import app.listeners.ViewActionHandler;
import toast.ToastUtils;

/**
 * Screen "毛玻璃图片生成" (生成模糊背景图). Blurs a picked image by the chosen strength (frosted glass); save writes it to the pictures folder.
 */
public class PictureBlurActivity extends BaseActivity<ActivityPictureBlurBinding> {
    private ActivityResultLauncher<String> picker;

    /** The picked image as decoded, and the filtered result shown and saved. */
    private Bitmap source;

    private Bitmap result;

    public static void handleClick(PictureBlurActivity activity, View v) {
        activity.save();
    }

    public static void launchPicker(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
    }

    /**
     * The picker result; the uri is null when picking is cancelled, which show() ignores.
     */
    public static void applyBlurResult(PictureBlurActivity activity, Uri uri) {
        activity.show(uri);
    }

    /**
     * Posted to the UI thread because media-scan callbacks arrive off it.
     */
    public static void onImageScanned(PictureBlurActivity activity, String path, String scanned, Uri uri) {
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
        binding.ctl.setTitle("毛玻璃图片生成");
        binding.ctl.setSubtitle("生成模糊背景图");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ViewActionHandler(0, this));
        binding.pick.setOnClickListener(v -> launchPicker(picker, v));
        binding.save.setOnClickListener(v -> handleClick(this, v));
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Filtering happens once, on release, rather than on every progress step, since
                // each run refilters the whole picture.
                refresh();
            }
        });
    }

    /** Shows the filtered picture of uri; an unreadable file only shows a hint. */
    private void show(Uri uri) {
        if (uri == null) {
            return;
        }
        // A failed load sets source to null, so moving the seekbar no longer refilters anything.
        source = ImageFilters.load(context, uri);
        if (source == null) {
            ToastUtils.showToast(context, "图片读取失败").show();
            return;
        }
        refresh();
    }

    private void refresh() {
        if (source != null) {
            // A progress of 0 is treated as 1.
            result = ImageFilters.blur(source, Math.max(1, binding.seekbar.getProgress()));
            binding.img.setImageBitmap(result);
        }
    }

    private void save() {
        if (result == null) {
            ToastUtils.showToast(context, "请选择图片").show();
            return;
        }
        // A null return means the write failed; otherwise the factory gets the written path for
        // the scan listener.
        if (ImageFilters.save(context, result, path -> new MediaScanListener2(this, path, 0)) == null) {
            ToastUtils.showToast(context, "保存失败").show();
        }
    }
}
