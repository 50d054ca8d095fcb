/*
 * Lets the user pick a local video, preview it in an embedded player and install it as the app's
 * live wallpaper. Setup wires the player to a controller with its overlay components and registers
 * a content picker whose result flows into loadPickedVideo. Setup also switches sound on with a
 * music=true broadcast and the unmute marker file, and the toggle group keeps both in step
 * afterwards. The picked path is kept in a field, and applyWallpaper copies that file to file.mp4
 * in the storage directory before opening the system live-wallpaper chooser for
 * VideoLiveWallpaper. Lifecycle callbacks pause, resume and release the player.
 */
package com.renvevio.app.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideoWallpaperBinding;
import com.renvevio.app.videowallpaper.VideoLiveWallpaper;

import java.io.IOException;

import toast.ToastUtils;
import util.FileUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoWallpaperActivity extends BaseActivity<ActivityVideoWallpaperBinding> {

    /**
     * Stays null until a video is picked; applyWallpaper checks it and shows a prompt instead of
     * copying.
     */
    private String path; //视频文件在本地的路径
    private StandardVideoController controller;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The dark-font and dark-icon flags are true for every uiMode value other than 33.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarColor(android.R.color.transparent)
                .transparentStatusBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("桌面视频壁纸");
        binding.ctl.setSubtitle("给您的手机设置视频壁纸");
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        // The player factory has to be set before any URL is played.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));
        // All components are added before the controller is attached, so the view gets the full
        // set of overlays.
        binding.videoview.setVideoController(controller);
        // registerForActivityResult has to run during setup, before the activity is started; the
        // picked Uri, or null on cancel, is delivered to loadPickedVideo.
        ActivityResultLauncher<String> mGetContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
                this::loadPickedVideo);
        // Each time this screen opens, sound is set to on: the broadcast and the marker file match
        // what toggleMusic does for button3.
        Intent intent = new Intent("com.example.livewallpaper").putExtra("music", true);
        sendBroadcast(intent);
        FileUtils.createFile(FileUtils.getStorageDir() + "/unmute");
        binding.toggle.addOnButtonCheckedListener(this::toggleMusic);
        // The picker is limited to video MIME types.
        binding.button1.setOnClickListener((v -> openVideoPicker(mGetContent, v)));
        binding.button2.setOnClickListener((v -> applyWallpaper(v)));
    }

    private void goBack(View v) {
        onBackPressed();
    }
    
    private static void openVideoPicker(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("video/*");
    }
	
    private void loadPickedVideo(Uri uri) {
        // A picker closed without a choice hands back no Uri: the current video stays.
        if (uri == null) {
            return;
        }
        path=FileUtils.getPathFromUri(context,uri);
        binding.videoview.release();
        binding.videoview.setUrl("file://" + FileUtils.getPathFromUri(context,uri));
        binding.videoview.start();
    }

    // 通知壁纸服务开关声音，并用 unmute 文件标记当前状态
    private void toggleMusic(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only check events act; an uncheck event (isChecked false) does nothing, so each
        // selection sends one broadcast and changes the marker file once.
        if(checkedId == R.id.button3 && isChecked){
            Intent intent = new Intent("com.example.livewallpaper").putExtra("music", true);
            sendBroadcast(intent);
            FileUtils.createFile(FileUtils.getStorageDir() + "/unmute");
        }
        if(checkedId == R.id.button4 && isChecked){
            Intent intent = new Intent("com.example.livewallpaper").putExtra("music", false);
            sendBroadcast(intent);
            FileUtils.deleteFile(FileUtils.getStorageDir() + "/unmute");
        }
    }

    private void applyWallpaper(View view) {
        if(path != null) {
            try {
                // The chooser only opens after the copy succeeds; if copyFile throws, the outer
                // catch logs it and nothing else happens.
                FileUtils.copyFile(path, FileUtils.getStorageDir() + "/file.mp4");

                // Passing the component opens the system preview for this app's wallpaper service
                // directly instead of the general list.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, VideoLiveWallpaper.class));
                startActivity(intent);
                // startActivity returns immediately, so clear() runs while the chooser is opening;
                // its IOException is caught here and never reaches the outer catch.
                try {
                    // 清除当前的系统壁纸
                    WallpaperManager.getInstance(this).clear();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.makeText(this, "请先选择视频").show();
        }
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, a back press does not close the screen.
        if (!binding.videoview.isFullScreen()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released here so it does not keep decoding after the activity is gone.
        binding.videoview.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused whenever the activity leaves the foreground and continues in
        // onResume.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    // Static forwarders for the shared click dispatchers
    public static void onNavigationClick(VideoWallpaperActivity activity, View v) { activity.goBack(v); }
    public static void onApplyWallpaperClick(VideoWallpaperActivity activity, View v) { activity.applyWallpaper(v); }
    public static void launchVideoPicker(ActivityResultLauncher<String> launcher, View v) { openVideoPicker(launcher, v); }
    public static void onMusicToggled(VideoWallpaperActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) { activity.toggleMusic(group, checkedId, isChecked); }
}
