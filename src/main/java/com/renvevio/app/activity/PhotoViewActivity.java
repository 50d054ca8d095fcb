package com.renvevio.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPhotoViewBinding;

import app.info.AppDialogUtil;
import app.player.task.ActivityTaskRunnable;
import toast.ToastUtils;

/**
 * Screen "图片预览" (查看大图). Shows the picture of the extra "url"; save writes the shown picture to /示例应用/图片/ on a
 * worker thread, scans it and tells where it went.
 */
public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding> {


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
        binding.ctl.setTitle("图片预览");
        binding.ctl.setSubtitle("查看大图");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String url = getIntent().getStringExtra("url");
        // Without the extra the image stays empty, and save then shows the not-loaded hint.
        if (url != null) {
            Glide.with(this).load(url).into(binding.img);
        }
        binding.save.setOnClickListener(v -> save());
    }

    private void save() {
        Drawable shown = binding.img.getDrawable();
        // Only a BitmapDrawable has a bitmap to write; null (nothing set yet) or any other
        // drawable gets the hint.
        if (!(shown instanceof BitmapDrawable)) {
            ToastUtils.showToast(context, "图片未加载完成").show();
            return;
        }
        AppDialogUtil.show(context);
        // The bitmap is taken here on the UI thread and handed to the worker; the dialog is shown
        // first so it is up for the whole write.
        new Thread(new ActivityTaskRunnable(1, new PhotoViewActivity$1(this), ((BitmapDrawable) shown).getBitmap())).start();
    }
}
