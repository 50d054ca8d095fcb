package com.renvevio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityRubbishBinding;

import toast.ToastUtils;

/**
 * Screen "Q绑查询" (查询QQ绑定的手机号). Sends the typed QQ number to config "Q绑查询接口" and shows the bound phone and its region,
 * or the reply's message.
 */
public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {

    public static void onQueryClick(RubbishActivity activity, View v) {
        String qq = String.valueOf(activity.binding.textInputEditText.getText()).trim();
        if (!qq.matches("\\d{5,11}")) {
            ToastUtils.showToast(activity, "请输入正确的QQ号").show();
            return;
        }
        ToolApi.get(activity.context, "Q绑查询接口", reply -> activity.binding.textview.setText("200".equals(
                String.valueOf(reply.get("code")).replace(".0", "")) ? "手机号：" + reply.get("phone") + "\n归属地："
                + reply.get("place") : String.valueOf(reply.get("msg"))), "qq", qq);
    }

    public static void onBackClick(RubbishActivity activity, View v) {
        activity.onBackPressed();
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
        binding.ctl.setTitle("Q绑查询");
        binding.ctl.setSubtitle("查询QQ绑定的手机号");
        binding.toolbar.setNavigationOnClickListener(new MenuClickListener(11, this));
        binding.button.setOnClickListener(new HomeClickListener(10, this));
    }
}
