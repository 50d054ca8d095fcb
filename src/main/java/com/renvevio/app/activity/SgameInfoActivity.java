package com.renvevio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySgameInfoBinding;

import app.ui.ToolClickListener;

/**
 * Screen "王者一图识英雄" (王者荣耀英雄资料). Shows the one picture of all heroes named by the config's address; tapping it
 * opens the picture viewer (zoom, save).
 */
public class SgameInfoActivity extends BaseActivity<ActivitySgameInfoBinding> {

    /**
     * The viewer gets the same config address as the inline picture, read again on every tap.
     */
    public static void handleClick(SgameInfoActivity activity, View v) {
        activity.startActivity(new Intent(activity, PhotoViewActivity.class).putExtra("url", activity.pictureUrl()));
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
        binding.ctl.setTitle("王者一图识英雄");
        binding.ctl.setSubtitle("王者荣耀英雄资料");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Glide loads asynchronously and binds the request to this activity's lifecycle.
        Glide.with(this).load(pictureUrl()).into(binding.img);
        binding.img.setOnClickListener(new ToolClickListener(10, this));
    }

    /** The address of the heroes picture, from the config. */
    String pictureUrl() {
        // String.valueOf turns a missing config entry into the text "null", never a null
        // reference.
        return String.valueOf(FirstActivity.config.get("王者一图识英雄接口"));
    }
}
