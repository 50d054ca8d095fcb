/*
 * Translates between text and Morse code with MorseCodec. button1 decodes the input and button2
 * encodes it. Both write into the same result view, and the copy button puts whatever that view
 * shows on the clipboard. Empty input only produces a toast. Any exception from the codec is
 * caught and replaced by a failure message, so the previous result is overwritten either way.
 */
package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMorseBinding;

import app.info.MorseCodec;
import toast.ToastUtils;

public class MorseActivity extends BaseActivity<ActivityMorseBinding> {

    private void decodeText(View v) {
        // TextUtils.isEmpty treats null and "" as empty, but whitespace-only input passes through
        // to the codec.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.showToast(context, "请输入内容").show();
        } else {
            // The keyboard is hidden before the result is set so the output view isn't covered.
            androidx.appcompat.app.KeyboardUtil.hideKeyboard(binding.getRoot());
            try {
                final MorseCodec codec = new MorseCodec();
                // A new codec is made per click, so no state carries over between translations.
                binding.textview.setText(codec.decode(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                // A failed decode replaces any earlier result with the failure text.
                binding.textview.setText("解密失败");
            }
        }

    }

    private void encodeText(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.showToast(context, "请输入内容").show();
        } else {
            androidx.appcompat.app.KeyboardUtil.hideKeyboard(binding.getRoot());
            try {
                final MorseCodec codec = new MorseCodec();
                // This is the encode counterpart of decodeText, with the same empty check,
                // keyboard handling and fresh codec.
                binding.textview.setText(codec.encode(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText("加密失败");
            }
        }

    }

    private void goBack(View v) {
        onBackPressed();
    }

    private void copyResult(View v) {
        final ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy takes whatever the result view currently holds, including a failure message or
        // empty text.
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
        ToastUtils.showSuccessToast(this, "复制成功").show();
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
        binding.ctl.setTitle("摩斯电码");
        binding.ctl.setSubtitle("摩尔斯电码翻译");
        binding.toolbar.setNavigationOnClickListener(v -> goBack(v));
        // button1 is wired to decoding and button2 to encoding.
        binding.button1.setOnClickListener(v -> decodeText(v));
        binding.button2.setOnClickListener(v -> encodeText(v));
        binding.copy.setOnClickListener(v -> copyResult(v));
    }

    // Static forwarders for the shared click dispatchers
    public static void decodeText(MorseActivity activity, View v) { activity.decodeText(v); }
}
