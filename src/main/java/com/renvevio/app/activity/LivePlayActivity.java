package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityLivePlayBinding;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Screen "直播". Plays the stream of the extra "url" (title "title", live controls when "islive").
 */
public class LivePlayActivity extends BaseActivity<ActivityLivePlayBinding> {

    public static void onBackClick(LivePlayActivity activity, View v) {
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
        binding.ctl.setTitle("直播");
        binding.ctl.setSubtitle(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        StandardVideoController controller = new StandardVideoController(this);
        // islive defaults to true, so the live controls show unless the extra says otherwise.
        controller.addDefaultControlComponent(getIntent().getStringExtra("title"), getIntent().getBooleanExtra("islive", true));
        binding.videoview.setVideoController(controller);
        String url = getIntent().getStringExtra("url");
        // Without a url the player is set up but nothing starts.
        if (url != null) {
            binding.videoview.setUrl(url);
            binding.videoview.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses while the screen is hidden and resumes with it.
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
        // The player is released when the screen is destroyed, after which it is not used again.
        binding.videoview.release();
    }

    /** Back first leaves full screen, then the screen. */
    @Override
    public void onBackPressed() {
        // The screen closes only when the player does not consume the back press itself.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
