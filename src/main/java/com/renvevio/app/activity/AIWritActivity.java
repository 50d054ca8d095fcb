package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityAIWritBinding;

import toast.ToastUtils;

/**
 * Screen "智能AI写作" (AI辅助写作). Sends the typed topic to config "智能AI写作接口" and shows the written text; copy copies it.
 */
public class AIWritActivity extends BaseActivity<ActivityAIWritBinding> {

    public static void write(AIWritActivity activity, View v) {
        // An empty topic stops here with a hint, and nothing is sent.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入写作主题").show();
            return;
        }
        // The reply's "content" is shown when present, otherwise its "msg"; an absent key shows
        // the text "null". The topic is sent untrimmed.
        ToolApi.get(activity.context, "智能AI写作接口", reply -> activity.binding.textview.setText(
                String.valueOf(reply.containsKey("content") ? reply.get("content") : reply.get("msg"))),
                "topic", String.valueOf(activity.binding.textInputEditText.getText()));
    }

    public static void copyText(AIWritActivity activity, View v) {
        // Copies whatever the result view holds, even before anything has been written.
        copyToClipboard(activity, activity.binding.textview.getText());
    }


    /** Puts text on the clipboard and confirms with a toast. */
    private static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        ToastUtils.showSuccessToast(context, "复制成功").show();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // 33 is UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL. The bar icons are dark unless uiMode
        // equals exactly that value.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("智能AI写作");
        binding.ctl.setSubtitle("AI辅助写作");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new ToolPageClickDispatcherV2(0, this));
        binding.copy.setOnClickListener(new SixClickListener(0, this));
    }
}
