package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityRandomBeautiesBinding;

import app.info.AppDialogUtil;
import app.ui.DecryptClickListener;
import callback.ResultCallback;
import http.HttpRequestBuilder;
import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Screen "随机美女视频" (随机播放短视频): asks the address the config holds under 随机美女视频接口 for a clip (its answer
 * is the clip's address) and plays it; "换一个" asks for the next one.
 */
public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {

    public static void handleClick(RandomBeautiesActivity activity, View v) {
        activity.loadClip();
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
        binding.ctl.setTitle("随机美女视频");
        binding.ctl.setSubtitle("随机播放短视频");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("随机美女视频", false);
        binding.videoview.setVideoController(controller);
        binding.button.setOnClickListener(new DecryptClickListener(10, this));
        loadClip();
    }

    /** Asks for a clip and plays it in place of the one playing. */
    private void loadClip() {
        if (AppDialogUtil.isShowing()) {
            return;
        }
        HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
        request.url = String.valueOf(FirstActivity.config.get("随机美女视频接口"));
        request.build().enqueue(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                AppDialogUtil.dialog.dismiss();
                binding.videoview.release();
                binding.videoview.setUrl(String.valueOf(o).trim());
                binding.videoview.start();
            }

            @Override
            public void onError(Exception e) {
                AppDialogUtil.dialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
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
