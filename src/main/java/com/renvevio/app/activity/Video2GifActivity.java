package com.renvevio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideo2GifBinding;

/**
 * Screen "视频转Gif" (把视频片段转为动图). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class Video2GifActivity extends BaseActivity<ActivityVideo2GifBinding> {

    public static void handleClick(Video2GifActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onViewClick(Video2GifActivity a, View v) {
        // Filled in when the screen's job is written.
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
        binding.ctl.setTitle("视频转Gif");
        binding.ctl.setSubtitle("把视频片段转为动图");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Turns decoded video frames into GIF frames and reports how far it got. */
    public static class FrameEncoder {
        /** Told after each encoded frame: current of total frames done. */
        public interface ProgressCallback {
            void onProgress(int current, int total);
        }
    }

    /** One conversion job: the source video and where the GIF goes. */
    public static class GifTask {
        public final Context context;

        public GifTask(Context context) {
            this.context = context;
        }
    }

    /** Sends a task's progress broadcasts. */
    public static class GifCommandSender {
        private final GifTask task;

        private GifCommandSender(GifTask task) {
            this.task = task;
        }

        public static GifCommandSender forTask(GifTask task) {
            return new GifCommandSender(task);
        }

        public void send(Intent intent) {
            task.context.sendBroadcast(intent);
        }
    }
}
