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
import com.renvevio.app.databinding.ActivityRc4Binding;

import java.nio.charset.StandardCharsets;

import app.ui.ToolClickListener;
import toast.ToastUtils;

/**
 * Screen "RC4加解密" (RC4流加密与解密). Encrypts the typed text with RC4 under the typed key (result as Base64) or decrypts such Base64
 * back; copy puts the result on the clipboard.
 */
public class Rc4Activity extends BaseActivity<ActivityRc4Binding> {

    public static void handleClick(Rc4Activity activity, View v) {
        copyToClipboard(activity, activity.binding.textview.getText().toString());
    }

    public static void onButtonClick(Rc4Activity activity, View v) {
        if (activity.checkInput()) {
            byte[] data = String.valueOf(activity.binding.textInputEditText.getText()).getBytes(StandardCharsets.UTF_8);
            activity.binding.textview.setText(Base64.encodeToString(rc4(activity.key(), data), Base64.NO_WRAP));
        }
    }

    public static void onViewClick(Rc4Activity activity, View v) {
        if (activity.checkInput()) {
            try {
                byte[] data = Base64.decode(String.valueOf(activity.binding.textInputEditText.getText()).trim(), Base64.DEFAULT);
                activity.binding.textview.setText(new String(rc4(activity.key(), data), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                activity.binding.textview.setText("解密失败");
            }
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
        binding.ctl.setTitle("RC4加解密");
        binding.ctl.setSubtitle("RC4流加密与解密");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // button1 encrypts, button2 decrypts, copy copies the result.
        binding.button1.setOnClickListener(new RebootListener(10, this));
        binding.button2.setOnClickListener(new SixClickListener(10, this));
        binding.copy.setOnClickListener(new ToolClickListener(9, this));
    }

    /** Puts text on the clipboard and confirms with a toast. */
    private static void copyToClipboard(Context context, String text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        ToastUtils.showSuccessToast(context, "复制成功").show();
    }

    /** Both the text and the key are required; a missing one only shows a hint. */
    private boolean checkInput() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText()) || TextUtils.isEmpty(binding.key.getText())) {
            ToastUtils.showToast(context, "请输入内容和密钥").show();
            return false;
        }
        androidx.appcompat.app.KeyboardUtil.hideKeyboard(binding.getRoot());
        return true;
    }

    private byte[] key() {
        return String.valueOf(binding.key.getText()).getBytes(StandardCharsets.UTF_8);
    }

    /** RC4: key scheduling, then the keystream XORed over data (the same call encrypts and decrypts). */
    static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
