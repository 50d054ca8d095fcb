package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySpecialBinding;

import toast.ToastUtils;

/**
 * Screen "特殊文本生成" (生成特殊样式文本). Turns the typed text into special Unicode variants (strike-through, underline,
 * full-width, reversed, spaced); copy copies them, clear empties both fields.
 */
public class SpecialActivity extends BaseActivity<ActivitySpecialBinding> {

    public static void onButtonClick(SpecialActivity activity, View v) {
        // Clears the input and the generated text. The clipboard keeps whatever was copied.
        activity.binding.textInputEditText.setText("");
        activity.binding.textview.setText("");
    }

    public static void onViewClick(SpecialActivity activity, View v) {
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the output as it is shown, even when it is empty.
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", activity.binding.textview.getText()));
        ToastUtils.showSuccessToast(activity, "复制成功").show();
    }

    public static void handleClick(SpecialActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入内容").show();
            return;
        }
        String text = String.valueOf(activity.binding.textInputEditText.getText());
        // Strike-through and underline add a combining mark (U+0336, U+0332) after each character.
        // split("") cuts between UTF-16 chars, so a surrogate pair is torn apart by the inserted
        // space. Example: "ab" gives "a b".
        activity.binding.textview.setText("删除线：" + combine(text, '\u0336') + "\n下划线：" + combine(text, '\u0332')
                + "\n全角：" + fullWidth(text) + "\n倒序：" + new StringBuilder(text).reverse()
                + "\n间隔：" + String.join(" ", text.split("")));
    }

    /** Each character followed by a combining mark. */
    static String combine(String text, char mark) {
        StringBuilder out = new StringBuilder();
        // Goes by code point, so a character outside the BMP gets one mark rather than one after
        // each surrogate half.
        text.codePoints().forEach(c -> out.appendCodePoint(c).append(mark));
        return out.toString();
    }

    /** Printable ASCII as its full-width form (a space as the ideographic space). */
    static String fullWidth(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Only '!' to '~' move by 0xFEE0, e.g. 'A' 0x41 becomes 0xFF21 'Ａ'. Anything else is
            // kept as it is.
            out.append(c == ' ' ? '\u3000' : c > ' ' && c < 127 ? (char) (c + 0xFEE0) : c);
        }
        return out.toString();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // 33 is UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL (0x20 | 0x01). Dark icons are used unless
        // uiMode is exactly that value.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("特殊文本生成");
        binding.ctl.setSubtitle("生成特殊样式文本");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new ToolPageClickDispatcher(8, this));
        binding.copy.setOnClickListener(new ToolClickListener(11, this));
        binding.clear.setOnClickListener(new ActivityClickDispatcher(11, this));
    }
}
