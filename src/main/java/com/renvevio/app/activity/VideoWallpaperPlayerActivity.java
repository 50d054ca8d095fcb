package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideoWallpaperPlayerBinding;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Screen "视频壁纸". Plays the video wallpaper of the extra "url" (title "title").
 */
public class VideoWallpaperPlayerActivity extends BaseActivity<ActivityVideoWallpaperPlayerBinding> {

    public static void onButtonClick(VideoWallpaperPlayerActivity activity, View v) {
        activity.onBackPressed();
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
        binding.ctl.setTitle("视频壁纸");
        binding.ctl.setSubtitle(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        StandardVideoController controller = new StandardVideoController(this);
        // islive is false when the starting intent omits it.
        controller.addDefaultControlComponent(getIntent().getStringExtra("title"), getIntent().getBooleanExtra("islive", false));
        binding.videoview.setVideoController(controller);
        String url = getIntent().getStringExtra("url");
        // Without "url" the controller is set up but nothing plays.
        if (url != null) {
            binding.videoview.setUrl(url);
            binding.videoview.start();
        }
        binding.button.setOnClickListener(new ActivityClickDispatcher(13, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused in onPause and resumed in onResume, so playback stops while the screen is hidden.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed.
        binding.videoview.release();
    }

    /** Back first leaves full screen, then the screen. */
    @Override
    public void onBackPressed() {
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
