package com.renvevio.app.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityAboutBinding;

/**
 * Screen "关于软件" (软件信息). Shows the app name and version.
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    public static void onBackClick(AboutActivity activity, View v) {
        activity.onBackPressed();
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // The bar icons are dark unless uiMode is exactly 33 (night mode, normal type).
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("关于软件");
        binding.ctl.setSubtitle("软件信息");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        try {
            // Looks up this app's own package; flags 0 asks for the basic info only.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.textview.setText(getString(R.string.app_name) + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, only the name is shown, without a version.
            binding.textview.setText(getString(R.string.app_name));
        }
    }
}
