package com.renvevio.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityScreenBinding;

/**
 * Screen "屏幕坏点检测" (全屏纯色检测坏点). Fills the screen with one colour; each tap moves to the next (red, green, blue, white,
 * black), so dead pixels stand out; the title bar and system bars are hidden, and a tap on the last colour ends it.
 */
public class ScreenActivity extends BaseActivity<ActivityScreenBinding> {
    /** Full-screen colours shown in turn; a dead pixel stands out on one of them. */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};

    private int index;

    /** Next colour; a tap on the last one ends the test. */
    public static void onScreenClick(ScreenActivity activity, View v) {
        if (++activity.index == COLORS.length) {
            activity.finish();
            return;
        }
        activity.binding.screen.setBackgroundColor(COLORS[activity.index]);
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("屏幕坏点检测");
        binding.ctl.setSubtitle("全屏纯色检测坏点");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.appbar.setVisibility(View.GONE);
        binding.screen.setBackgroundColor(COLORS[0]);
        binding.screen.setOnClickListener(new ActivityClickListener(8, this));
    }
}
