package com.renvevio.app.activity.movie.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMovieDetailsBinding;

import java.util.HashMap;

/**
 * Screen "影视详情". Shows the title passed in the extras "name", "remarks", "pubdate", "content" and "image".
 */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {

    public static void onDialogClick(MovieDetailsActivity a, AlertDialog dialog, HashMap item, View v) {
        // Filled in when the screen's job is written.
    }

    public static void showDialogAction(MovieDetailsActivity a, AlertDialog dialog, HashMap item, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onDialogShow(MovieDetailsActivity a, AlertDialog dialog, HashMap<String, Object> item, DialogInterface di) {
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
        binding.ctl.setTitle("影视详情");
        binding.ctl.setSubtitle(getIntent().getStringExtra("name"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.remarks.setText(getIntent().getStringExtra("remarks"));
        binding.pubdate.setText(getIntent().getStringExtra("pubdate"));
        binding.content.setText(getIntent().getStringExtra("content"));
        String image = getIntent().getStringExtra("image");
        if (image != null) {
            Glide.with(this).load(image).into(binding.img);
        }
    }
}
