package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevio.app.databinding.ActivityStepBinding;

import app.ui.DecryptClickListener;
import callback.ResultCallback;
import http.PostRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "步数修改" (修改运动步数). Sends the fitness account, its password and the wanted step count to the step
 * service (config key 步数修改接口) and shows its answer.
 */
public class StepActivity extends BaseActivity<ActivityStepBinding> {

    /** Checks the three fields, then posts them; the button stays off until the answer comes. */
    public static void handleClick(StepActivity activity, View v) {
        // Account and step are trimmed. The password is taken exactly as typed, so spaces count.
        String user = String.valueOf(activity.binding.account.getText()).trim();
        String password = String.valueOf(activity.binding.password.getText());
        String step = String.valueOf(activity.binding.step.getText()).trim();
        if (user.isEmpty() || password.isEmpty() || step.isEmpty()) {
            ToastUtils.showToast(activity.context, "请填写完整").show();
            return;
        }
        // A config that is still null and a missing key both stop here, before any request is
        // built.
        Object api = FirstActivity.config == null ? null : FirstActivity.config.get("步数修改接口");
        if (api == null) {
            ToastUtils.showToast(activity.context, "接口未配置").show();
            return;
        }
        PostRequestBuilder request = new PostRequestBuilder();
        request.url = String.valueOf(api);
        request.addParam("user", user);
        request.addParam("password", password);
        request.addParam("step", step);
        // Stays off so repeated taps cannot post again. Both callbacks turn it back on before
        // touching the result.
        activity.binding.button.setEnabled(false);
        request.build().execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                activity.binding.button.setEnabled(true);
                try {
                    // A body that is not a JSON object, or lacks msg or code, throws a
                    // RuntimeException here and shows 修改失败. So does code 200 without step.
                    JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
                    String msg = reply.get("msg").getAsString();
                    // Only code 200 adds the returned step count. Any other code shows msg alone.
                    activity.binding.result.setText(reply.get("code").getAsInt() == 200
                            ? msg + "，当前步数：" + reply.get("step").getAsInt() : msg);
                } catch (RuntimeException e) {
                    activity.binding.result.setText("修改失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                activity.binding.button.setEnabled(true);
                // Covers transport failure only. A reply that arrives but cannot be read is
                // handled in onSuccess.
                activity.binding.result.setText("网络错误，请稍后重试");
            }
        });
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
        binding.ctl.setTitle("步数修改");
        binding.ctl.setSubtitle("修改运动步数");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new DecryptClickListener(12, this));
    }
}
