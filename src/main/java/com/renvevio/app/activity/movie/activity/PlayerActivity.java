package com.renvevio.app.activity.movie.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.activity.ActivityClickListener;
import com.renvevio.app.activity.HomeClickListener;
import com.renvevio.app.activity.MenuClickListener;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPlayerBinding;

import toast.ToastUtils;
import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Screen "播放器" (播放影视): plays the extra "url" (an episode or video, titled "title") in the video view; its
 * address can be copied or handed to a player app.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    public static void onBackClick(PlayerActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void copyUrl(PlayerActivity activity, View view) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("clipboard", activity.getIntent().getStringExtra("url")));
        ToastUtils.makeText(activity.context, "复制成功").show();
    }

    public static void openInPlayerApp(PlayerActivity activity, View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(activity.getIntent().getStringExtra("url")), "video/*"));
        } catch (ActivityNotFoundException e) {
            ToastUtils.makeText(activity.context, "没有可用的播放器").show();
        }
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
        binding.ctl.setTitle("播放器");
        binding.ctl.setSubtitle(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(13, this));
        binding.button1.setOnClickListener(new HomeClickListener(17, this));
        binding.button2.setOnClickListener(new MenuClickListener(17, this));
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(getIntent().getStringExtra("title"), false);
        binding.videoview.setVideoController(controller);
        binding.videoview.setUrl(getIntent().getStringExtra("url"));
        // Playback starts as soon as the screen opens.
        binding.videoview.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player follows the screen's lifecycle: it pauses on pause, resumes on resume and is
        // released on destroy.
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
        // Released after super.onDestroy, and no other code touches the view after this.
        binding.videoview.release();
    }

    /** Back first leaves full screen, then the screen. */
    @Override
    public void onBackPressed() {
        // A true result means the player used the back press itself, so the screen stays open.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
