package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureHideBinding;

import app.listeners.EventDispatcher;
import toast.ToastUtils;

/**
 * Screen "隐藏图制作" (制作点开才能看到的图). Merges two picked images into a hidden picture that shows the first on a light background and
 * the second on a dark one; save writes it to the pictures folder.
 */
public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {
    private ActivityResultLauncher<String> picker;

    /** 0 while the front (light background) image is being picked, 1 for the back (dark background) one. */
    private int slot;

    /**
     * Indexed by slot: 0 holds the front image, 1 the back one; building needs both.
     */
    private final Bitmap[] images = new Bitmap[2];

    private Bitmap result;

    /**
     * Save button: before the first build only a hint appears.
     */
    public static void handleClick(PictureHideActivity activity, View v) {
        if (activity.result == null) {
            ToastUtils.showToast(activity, "请先生成图片").show();
            return;
        }
        ImageFilters.saveAndTell(activity, activity.result);
    }

    /**
     * The build button stays disabled until showResult, so one worker runs at a time; it takes the
     * bitmaps as they are at click time.
     */
    public static void onButtonClick(PictureHideActivity activity, View v) {
        if (activity.images[0] == null || activity.images[1] == null) {
            ToastUtils.showToast(activity, "请选择两张图片").show();
            return;
        }
        activity.binding.button.setEnabled(false);
        new Thread(new PictureHideActivity$1(activity, activity.images[0], activity.images[1])).start();
    }

    /**
     * Same as launchImagePicker; the caller sets slot first, since handleResult reads it.
     */
    public static void onLaunchClick(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
    }

    public static void launchImagePicker(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
    }

    /**
     * Stores the image in the slot set by the last pick button; a failed read leaves that slot and
     * its preview unchanged.
     */
    public static void handleResult(PictureHideActivity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = ImageFilters.load(activity, uri);
        if (bitmap == null) {
            ToastUtils.showToast(activity, "图片读取失败").show();
            return;
        }
        activity.images[activity.slot] = bitmap;
        (activity.slot == 0 ? activity.binding.img1 : activity.binding.img2).setImageBitmap(bitmap);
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
        binding.ctl.setTitle("隐藏图制作");
        binding.ctl.setSubtitle("制作点开才能看到的图");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new EventDispatcher(0, this));
        // slot must be set before launching, because the result is filed by it.
        binding.button1.setOnClickListener(v -> {
            slot = 0;
            onLaunchClick(picker, v);
        });
        binding.button2.setOnClickListener(v -> {
            slot = 1;
            launchImagePicker(picker, v);
        });
        binding.button.setOnClickListener(v -> onButtonClick(this, v));
        binding.save.setOnClickListener(v -> handleClick(this, v));
    }

    /** Called by the worker on the main thread with the finished picture. */
    void showResult(Bitmap bitmap) {
        result = bitmap;
        binding.img.setImageBitmap(bitmap);
        binding.button.setEnabled(true);
    }
}
