package com.renvevio.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityClockBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen "时间屏幕" (全屏时钟). Shows the current time (HH:mm:ss) in large digits and the date, in landscape, with the
 * screen kept on.
 */
public class ClockActivity extends BaseActivity<ActivityClockBinding> {

    /** Shows the time and date now and again at the start of the next second, while the screen is in front. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Date now = new Date();
            binding.clock.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now));
            binding.date.setText(new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(now));
            binding.clock.postDelayed(this, 1000 - now.getTime() % 1000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        tick.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.clock.removeCallbacks(tick);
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
        binding.ctl.setTitle("时间屏幕");
        binding.ctl.setSubtitle("全屏时钟");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
