/*
 * Login screen that prefills the account and password from the "sp" preferences and shows a notice
 * dialog whose text comes from FirstActivity.config. On a button press it posts both fields to a
 * login endpoint. If the reply's "msg" contains "成功", the entered credentials and the reply's
 * email, token, notice, user and time fields are stored in "sp", and MainActivity is started.
 * Toolbar navigation only finishes this activity, while a back press finishes the whole affinity.
 */
package com.renvevio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityLoginBinding;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Objects;

import callback.ResultCallback;
import http.PostRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.info.AppDialogUtil;
import toast.ToastUtils;
import app.device.RomUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {


    @Override
    public void initActivity(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolBar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // Lets the layout adjust when the soft keyboard opens so the input fields can stay
        // visible.
        immersionBar.keyboardEnable(true, 32);
        immersionBar.init();
        binding.toolBar.setTitle("注册与登录");
        binding.toolBar.setSubtitle("没有账号将自动为你注册");
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        Glide.with(context).load(R.drawable.ic_baseline_adjust_24).into(binding.image);
        binding.button.setOnClickListener(v -> onLoginClick(this, v));
        // Falls back to an empty string when nothing has been saved yet, so the first launch shows
        // blank fields.
        binding.textInputEditText.setText(getSharedPreferences("sp",MODE_PRIVATE).getString("账号",""));
        binding.textInputEditText1.setText(getSharedPreferences("sp",MODE_PRIVATE).getString("密码",""));
        // Both buttons get null listeners here; the real click handlers are attached in the show
        // listener below.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null).create();
        dialog.setTitle("温馨提示");
        // If the config has no such key, String.valueOf turns the null into the text "null".
        dialog.setMessage(String.valueOf(FirstActivity.config.get("登录提示")));
        // AlertDialog.getButton returns null until the dialog is shown, so the buttons are wired
        // only once it is showing.
        dialog.setOnShowListener(dialogInterface -> {
            View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            ok.setOnClickListener(v -> dismissDialog(dialog, v));
            no.setOnClickListener(v -> dismissCancelDialog(dialog, v));
        });
        dialog.show();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //设置宽度为屏幕宽度的九成
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog,layoutParams,R.style.DialogBottomStyle);
    }

    public static void onLoginClick(LoginActivity activity, View v) {
        // Both the account and password fields must be non-empty. Otherwise an error toast is
        // shown and nothing is sent.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText()) || TextUtils.isEmpty(activity.binding.textInputEditText1.getText())) {
            ToastUtils.error(activity, "参数不完整").show();
            return;
        }
        // While AppDialogUtil reports that a dialog is showing, the click is ignored.
        if (AppDialogUtil.isDialogShowing()) {
            return;
        }
        try {
            PostRequest request = new PostRequest();
            request.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/login.php");
            // The account is sent as an email address by appending a fixed domain to the entered
            // text.
            request.addParam("email", activity.binding.textInputEditText.getText() + "@qq.com");
            request.addParam("code", String.valueOf(activity.binding.textInputEditText1.getText()));
            request.build().enqueue(new ResultCallback() {
                        @Override
                        public final void onSuccess(Object o) {
                            String result = (String) o;
                            try {
                                HashMap<String,Object> data = new Gson().fromJson(result, new Result().getType());
                                // Success is judged by a substring match on "msg", not by an exact
                                // value.
                                if (String.valueOf(data.get("msg")).contains("成功")) {
                                    // Each value is written through its own edit and asynchronous
                                    // apply. A field missing from the reply is stored as the text
                                    // "null" by String.valueOf.
                                    activity.getSharedPreferences("sp",MODE_PRIVATE).edit().putString("账号",String.valueOf(activity.binding.textInputEditText.getText())).apply();
                                    activity.getSharedPreferences("sp",MODE_PRIVATE).edit().putString("密码",String.valueOf(activity.binding.textInputEditText1.getText())).apply();
                                    activity.getSharedPreferences("sp",MODE_PRIVATE).edit().putString("email",String.valueOf(data.get("email"))).apply();
                                    activity.getSharedPreferences("sp",MODE_PRIVATE).edit().putString("token",String.valueOf(data.get("token"))).apply();
                                    activity.getSharedPreferences("sp",MODE_PRIVATE).edit().putString("notice",String.valueOf(data.get("notice"))).apply();
                                    activity.getSharedPreferences("sp",MODE_PRIVATE).edit().putString("user",String.valueOf(data.get("user"))).apply();
                                    activity.getSharedPreferences("sp",MODE_PRIVATE).edit().putString("time",String.valueOf(data.get("time"))).apply();
                                    ToastUtils.success(activity, "登录成功").show();
                                    // LoginActivity is not finished here, so it stays beneath
                                    // MainActivity in the task.
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                } else {
                                    ToastUtils.error(activity, "登录失败").show();
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public final void onFailure(Exception e) {
                            // A network failure and a rejected login show the same error toast.
                            ToastUtils.error(activity, "登录失败").show();
                        }

                    });
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception from setting up the request is rethrown unchecked, so
            // it propagates out of the click handler.
            throw new RuntimeException(e);
        }
    }

    public static void onNavigationClick(LoginActivity activity, View v) {
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar's finish(), this closes this activity and every activity below it in
        // the task that shares its affinity.
        finishAffinity();
    }

    public static void dismissDialog(AlertDialog dialog,View v){
        dialog.dismiss();
    }

    /**
     * Cancel does exactly what the positive button does: it only dismisses the dialog.
     */
    public static void dismissCancelDialog(AlertDialog dialog,View v){
        dialog.dismiss();
    }
}
