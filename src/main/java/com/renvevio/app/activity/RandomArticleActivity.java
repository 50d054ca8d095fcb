package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityRandomArticleBinding;

/**
 * Screen "随机一文" (随机阅读一篇文章). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class RandomArticleActivity extends BaseActivity<ActivityRandomArticleBinding> {

    public static void handleClick(RandomArticleActivity a, View v) {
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
        binding.ctl.setTitle("随机一文");
        binding.ctl.setSubtitle("随机阅读一篇文章");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
