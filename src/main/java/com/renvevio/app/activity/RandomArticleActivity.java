package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityRandomArticleBinding;

import java.util.Random;

/**
 * Screen "随机一文" (随机阅读一篇文章). Shows a random article (title, author, text) from config "随机一文接口"; 换一篇 loads another.
 */
public class RandomArticleActivity extends BaseActivity<ActivityRandomArticleBinding> {

    public static void handleClick(RandomArticleActivity activity, View v) {
        ToolApi.get(activity.context, "随机一文接口", reply -> {
            activity.binding.title.setText(String.valueOf(reply.get("title")));
            activity.binding.author.setText(String.valueOf(reply.get("author")));
            activity.binding.textview.setText(String.valueOf(reply.get("content")));
        }, "id", String.valueOf(activity.random.nextInt(1000)));
    }

    private final Random random = new Random();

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
        binding.button.setOnClickListener(new ToolPageClickDispatcher(5, this));
        handleClick(this, binding.button);
    }
}
