package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityTranslationBinding;

import toast.ToastUtils;

/**
 * Screen "Google翻译" (多语言翻译). Translates the typed text between Chinese and English (swap switches the direction)
 * through config "Google翻译接口"; copy copies the result.
 */
public class TranslationActivity extends BaseActivity<ActivityTranslationBinding> {

    public static void onButtonClick(TranslationActivity activity, View v) {
        // Copies the result as shown, empty or not.
        copyToClipboard(activity, activity.binding.textview.getText());
    }

    public static void handleClick(TranslationActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入要翻译的内容").show();
            return;
        }
        // from and to both follow toEnglish, so they always differ. The text is sent untrimmed,
        // and the result is shown through String.valueOf.
        ToolApi.get(activity.context, "Google翻译接口", reply -> activity.binding.textview.setText(String.valueOf(reply.get("result"))),
                "text", String.valueOf(activity.binding.textInputEditText.getText()), "from", activity.toEnglish ? "zh" : "en",
                "to", activity.toEnglish ? "en" : "zh");
    }

    public static void onActionClick(TranslationActivity activity, View v) {
        // Only the direction and its label change. Input and result stay, and the next request
        // uses the new direction.
        activity.toEnglish = !activity.toEnglish;
        activity.binding.swap.setText(activity.toEnglish ? "中文 → 英文" : "英文 → 中文");
    }

    /** The direction: Chinese to English, or back. */
    private boolean toEnglish = true;

    /** Puts text on the clipboard and confirms with a toast. */
    private static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copied under the label "clipboard".
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        ToastUtils.showSuccessToast(context, "复制成功").show();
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
        binding.ctl.setTitle("Google翻译");
        binding.ctl.setSubtitle("多语言翻译");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new ToolPageClickDispatcher(10, this));
        binding.swap.setOnClickListener(new ToolPageClickDispatcherV2(16, this));
        binding.copy.setOnClickListener(new ActivityClickDispatcher(12, this));
    }
}
