package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityBase64Binding;

import java.nio.charset.StandardCharsets;

import app.ui.ToolClickListener;
import toast.ToastUtils;

/**
 * Screen "Base64加解密" (Base64编码与解码). Encodes the typed text as Base64 (UTF-8) or decodes it back; copy puts the result on the clipboard.
 */
public class Base64Activity extends BaseActivity<ActivityBase64Binding> {

    public static void copyClick(Base64Activity activity, View v) {
        copyToClipboard(activity, activity.binding.textview.getText().toString());
    }

    public static void encodeClick(Base64Activity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入内容").show();
            return;
        }
        byte[] bytes = String.valueOf(activity.binding.textInputEditText.getText()).getBytes(StandardCharsets.UTF_8);
        activity.binding.textview.setText(Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    public static void decodeClick(Base64Activity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入内容").show();
            return;
        }
        try {
            byte[] bytes = Base64.decode(String.valueOf(activity.binding.textInputEditText.getText()).trim(), Base64.DEFAULT);
            activity.binding.textview.setText(new String(bytes, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            // Text that is not Base64 leaves a failure message instead of closing the screen.
            activity.binding.textview.setText("解密失败");
        }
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
        binding.ctl.setTitle("Base64加解密");
        binding.ctl.setSubtitle("Base64编码与解码");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // button1 encodes, button2 decodes, copy copies the result.
        binding.button1.setOnClickListener(new SixClickListener(1, this));
        binding.button2.setOnClickListener(new ToolPageClickDispatcherV2(3, this));
        binding.copy.setOnClickListener(new ToolClickListener(2, this));
    }

    /** Puts text on the clipboard and confirms with a toast. */
    private static void copyToClipboard(Context context, String text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        ToastUtils.showSuccessToast(context, "复制成功").show();
    }
}
