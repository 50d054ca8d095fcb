package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDebugBinding;

import toast.ToastUtils;

/**
 * Screen "调试" (调试信息). Lists the app's and the device's facts a developer asks for in a bug report; the button
 * copies them.
 */
public class DebugActivity extends BaseActivity<ActivityDebugBinding> {

    /** Copies the listed facts to the clipboard. */
    public static void onButtonClick(DebugActivity activity, View v) {
        // A missing clipboard service would make this throw, but Android always provides one to an
        // activity.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is whatever the text view shows, which info() filled in initActivity.
        // "debug" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("debug", activity.binding.textview.getText()));
        ToastUtils.showToast(activity.context, "复制成功").show();
    }

    public static void onBackClick(DebugActivity activity, View v) {
        activity.onBackPressed();
    }

    /** Package, version, Android release and API level, device, and screen size and density. */
    private String info() {
        String version;
        try {
            // Looking up the app's own package should not fail; the catch keeps the text complete
            // with 未知 for the version.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            version = "未知";
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Each fact is one line of "label：value", for example "屏幕：1080×2400 @440dpi".
        return "包名：" + getPackageName()
                + "\n版本：" + version
                + "\n系统：Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\n设备：" + Build.MANUFACTURER + " " + Build.MODEL
                + "\n屏幕：" + metrics.widthPixels + "×" + metrics.heightPixels + " @" + metrics.densityDpi + "dpi";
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
        binding.ctl.setTitle("调试");
        binding.ctl.setSubtitle("调试信息");
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(3, this));
        // The text is built once, when the screen opens, and is not refreshed afterwards.
        binding.textview.setText(info());
        binding.button.setText("复制信息");
        binding.button.setOnClickListener(new ActivityClickDispatcher(0, this));
    }
}
