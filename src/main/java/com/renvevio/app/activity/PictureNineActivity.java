package com.renvevio.app.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureNineBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen "九宫格切图" (把图片切成九宫格). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {
    public final SelectionState state = new SelectionState();

    public final List<ImageView> resultViews = new ArrayList<>();

    public final List<ImageView> imageViews = new ArrayList<>();

    public List bitmaps;

    /** The picked image, cleared when a new split result arrives. */
    public static class SelectionState {
        public Object value;
    }

    public static void launchImagePicker(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
    }

    public static void onNineClick(PictureNineActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onViewClick(PictureNineActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void handleFile(PictureNineActivity a, File file, ArrayList list) {
        // Filled in when the screen's job is written.
    }

    public static SelectionState getState(PictureNineActivity a) {
        return a.state;
    }

    public static List getResultViews(PictureNineActivity a) {
        return a.resultViews;
    }

    public static List getBitmaps(PictureNineActivity a) {
        return a.bitmaps;
    }

    public static List getImageViews(PictureNineActivity a) {
        return a.imageViews;
    }

    public static void setBitmaps(PictureNineActivity a, List list) {
        a.bitmaps = list;
    }

    public static void handleUri(PictureNineActivity a, Uri uri) {
        // Filled in when the screen's job is written.
    }

    public static void showLoadError(PictureNineActivity a, Throwable error) {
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
        binding.ctl.setTitle("九宫格切图");
        binding.ctl.setSubtitle("把图片切成九宫格");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
