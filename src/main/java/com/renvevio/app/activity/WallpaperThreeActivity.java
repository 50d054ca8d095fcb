package com.renvevio.app.activity;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityWallpaperThreeBinding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.info.AppDialogUtil;
import toast.ToastUtils;

/**
 * Screen "壁纸预览" (预览并保存壁纸). Shows the wallpaper of the extra "url"; "设为壁纸" makes the shown picture the
 * phone's wallpaper, "保存壁纸" offers to save it under /示例应用/图片/.
 */
public class WallpaperThreeActivity extends BaseActivity<ActivityWallpaperThreeBinding> {

    /**
     * Sets up the bars, the title, the picture of the extra "url" and the two buttons; the save
     * button reuses the same "url".
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // The status bar text and navigation icons are dark for every uiMode value except exactly
        // 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("壁纸预览");
        binding.ctl.setSubtitle("预览并保存壁纸");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).into(binding.img);
        binding.button1.setOnClickListener(v -> setWallpaper());
        // The file name is taken at the moment of the tap as Image-HH-mm-ss.png, e.g.
        // Image-14-05-09.png at 14:05:09, so two saves within one second get the same name.
        binding.button2.setOnClickListener(v -> AppDialogUtil.showSaveDialog(context, "保存图片",
                "图片保存路径：手机储存/示例应用/图片/", url, "/示例应用/图片/",
                "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png"));
    }

    /** Makes the shown picture the wallpaper; before it has loaded there is nothing to set. */
    private void setWallpaper() {
        // Until loading has finished the view holds no BitmapDrawable (a null drawable also fails
        // instanceof), so a tap then only shows a toast.
        if (!(binding.img.getDrawable() instanceof BitmapDrawable)) {
            ToastUtils.makeText(context, "壁纸还在加载，请稍候").show();
            return;
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(((BitmapDrawable) binding.img.getDrawable()).getBitmap());
            ToastUtils.showSuccessToast(context, "壁纸设置成功").show();
        } catch (IOException e) {
            ToastUtils.makeText(context, "壁纸设置失败").show();
        }
    }
}
