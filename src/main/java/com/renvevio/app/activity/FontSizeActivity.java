/*
 * Lets the user pick one of five system font scales and write the choice to the global
 * "font_scale" system setting. initActivity reads the current setting to preselect a toggle
 * button, hides the permission card when WRITE_SETTINGS is already held, and wires up the buttons.
 * Toggle choices only update pendingFontScale, and nothing is written until the apply button runs
 * applyFontScale; the reset button writes 1.0 directly. Both writers recheck the permission on
 * each click and show a toast instead of writing when it is missing.
 */
package com.renvevio.app.activity;

import android.Manifest;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityFontSizeBinding;

import java.util.ArrayList;

import permission.IntentUtils;
import permission.PermissionCallback;
import permission.PermissionChecker;
import permission.PermissionRequest;
import toast.ToastUtils;

public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding> {

    /**
     * Holds the scale chosen in the toggle group for applyFontScale to write; it starts at 1f, so
     * applying before any choice writes the default scale.
     */
    private Float[] pendingFontScale = {1f};

    /**
     * Asks for WRITE_SETTINGS. On a permanent denial it opens the app's permission settings screen
     * with request code 1025; when every requested permission is granted it hides the permission
     * card with an animated layout change.
     */
    private void requestFontPermission(View view) {
        PermissionRequest request = new PermissionRequest(this);
        request.addPermission(Manifest.permission.WRITE_SETTINGS);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(ArrayList list, boolean permanently) {
                if (permanently) {
                    startActivityForResult(
                            IntentUtils.getPermissionSettingsIntent(FontSizeActivity.this, list),
                            1025);
                }
            }

            @Override
            public void onGranted(ArrayList list, boolean all) {
                if (all) {
                    TransitionManager.beginDelayedTransition(binding.getRoot(),
                            new AutoTransition());
                    binding.qxCard.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Writes 1.0 to font_scale whatever the toggle group shows; an exception from the write is
     * only logged.
     */
    private void resetFontScale(View view) {
        if (PermissionChecker.isGranted(this,
                IntentUtils.asList(new String[]{Manifest.permission.WRITE_SETTINGS}))) {
            try {
                Settings.System.putFloat(getContentResolver(),
                        "font_scale", 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.makeText(this, "请授予相关权限后才能够使用").show();
        }
    }

    /**
     * The permission is checked again on each click, so if it was revoked after the card was
     * hidden, the user gets the toast and nothing is written.
     */
    private void applyFontScale(View view) {
        if (PermissionChecker.isGranted(this,
                IntentUtils.asList(new String[]{Manifest.permission.WRITE_SETTINGS}))) {
            try {
                Settings.System.putFloat(getContentResolver(),
                        "font_scale", pendingFontScale[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.makeText(this, "请授予相关权限后才能够使用").show();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // uiMode 0x21 is the normal UI type in night mode
        immersionBar.statusBarDarkFont(getResources()
                .getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources()
                .getConfiguration().uiMode != 0x21);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("字体大小调节");
        binding.ctl.setSubtitle("调节手机全局字体大小");
        binding.toolbar
                .setNavigationOnClickListener(this::onNavigateBack);
        // The card holding the permission button stays visible only while the permission is
        // missing.
        if (PermissionChecker.isGranted(this,
                IntentUtils.asList(new String[]{Manifest.permission.WRITE_SETTINGS}))) {
            binding.qxCard.setVisibility(View.GONE);
        }
        try {
            // Each check rereads the setting and selects a button only when the stored value
            // equals one of the five scales, e.g. a stored 1.15 checks button4; any other value
            // leaves every button unchecked. The checked listener is attached later, so these
            // preselections never change pendingFontScale.
            if (Settings.System.getFloat(this.getContentResolver(), "font_scale") == 0.7f) {
                binding.toggle.check(R.id.button1);
            }
            if (Settings.System.getFloat(this.getContentResolver(), "font_scale") == 0.85f) {
                binding.toggle.check(R.id.button2);
            }
            if (Settings.System.getFloat(this.getContentResolver(), "font_scale") == 1.0f) {
                binding.toggle.check(R.id.button3);
            }
            if (Settings.System.getFloat(this.getContentResolver(), "font_scale") == 1.15f) {
                binding.toggle.check(R.id.button4);
            }
            if (Settings.System.getFloat(this.getContentResolver(), "font_scale") == 1.3f) {
                binding.toggle.check(R.id.button5);
            }
        } catch (Settings.SettingNotFoundException e1) {
            e1.printStackTrace();
        }
        binding.qx.setOnClickListener(this::requestFontPermission);
        binding.toggle
                .addOnButtonCheckedListener(this::onFontOptionChecked);
        binding.reset.setOnClickListener(this::resetFontScale);
        binding.apply.setOnClickListener(this::applyFontScale);
    }

    private void onNavigateBack(View ignored) {
        onBackPressed();
    }

    /**
     * Maps button1 through button5 to the scales 0.7, 0.85, 1.0, 1.15 and 1.3. Uncheck events are
     * ignored, so the last checked choice stays pending.
     */
    private void onFontOptionChecked(MaterialButtonToggleGroup group,
                                     int checkedId,
                                     boolean isChecked) {
        if (checkedId == R.id.button1 && isChecked) {
            pendingFontScale[0] = 0.7f;
        }
        if (checkedId == R.id.button2 && isChecked) {
            pendingFontScale[0] = 0.85f;
        }
        if (checkedId == R.id.button3 && isChecked) {
            pendingFontScale[0] = 1.0f;
        }
        if (checkedId == R.id.button4 && isChecked) {
            pendingFontScale[0] = 1.15f;
        }
        if (checkedId == R.id.button5 && isChecked) {
            pendingFontScale[0] = 1.3f;
        }
    }

    // Static forwarders for the shared click dispatchers
    public static void applyFontScale(FontSizeActivity activity, View v) { activity.applyFontScale(v); }
    public static void onNavigateBack(FontSizeActivity activity, View v) { activity.onNavigateBack(v); }
    public static void requestFontPermission(FontSizeActivity activity, View v) { activity.requestFontPermission(v); }
    public static void resetFontScale(FontSizeActivity activity, View v) { activity.resetFontScale(v); }
    public static void onFontOptionChecked(FontSizeActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) { activity.onFontOptionChecked(group, checkedId, isChecked); }
}
