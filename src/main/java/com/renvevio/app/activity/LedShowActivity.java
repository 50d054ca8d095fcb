/*
 * Fills the screen with one view configured from launch extras. System bars are hidden and
 * fullscreen is set before the content is applied, and each setting reads an intent extra with a
 * fallback value.
 */
package com.renvevio.app.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityLedShowBinding;

public class LedShowActivity extends BaseActivity<ActivityLedShowBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Hiding the bars and setting fullScreen(true) leave the whole display to the view, and
        // they take effect once init() runs.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        binding.mv.setContent(getIntent().getStringExtra("nr"));
        // Missing extras fall back to white text, size 120, speed 12 and a black background. A
        // missing "nr" passes null as the content.
        binding.mv.setTextColor(getIntent().getIntExtra("wzys",Color.WHITE));
        binding.mv.setTextSize(getIntent().getIntExtra("dx",120));
        binding.mv.setTextSpeed(getIntent().getIntExtra("sd",12));
        binding.mv.setBackgroundColor(getIntent().getIntExtra("bjys",Color.BLACK));
    }
}
