package com.renvevio.app.activity;

import android.content.Intent;

import callback.ResultCallback;

import toast.ToastUtils;
import json.JsonEncoder;
import json.JsonException;

import java.util.HashMap;

public final class LoginCallback extends ResultCallback {
    public final CountdownTask countdownTask;


    @Override
    public final void onSuccess(Object o){
        String str = (String) o;
        HashMap<String,Object> config = null;
        try {
            config = new JsonEncoder().fromJson(str, new HashMapTypeToken().type);
            if (String.valueOf(config.get("msg")).contains("成功")){
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("账号", String.valueOf(countdownTask.activity.getSharedPreferences("sp", 0).getString("账号", ""))).apply();
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("密码", String.valueOf(countdownTask.activity.getSharedPreferences("sp", 0).getString("密码", ""))).apply();
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("email", String.valueOf(config.get("email"))).apply();
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("token", String.valueOf(config.get("token"))).apply();
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("notice", String.valueOf(config.get("notice"))).apply();
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("user", String.valueOf(config.get("user"))).apply();
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("time", String.valueOf(config.get("time"))).apply();
                ToastUtils.success(countdownTask.activity,"登录成功").show();
                countdownTask.activity.startActivity(new Intent(countdownTask.activity, MainActivity.class));
            }else{
                ToastUtils.error(countdownTask.activity,"登录失败").show();
                countdownTask.activity.startActivity(new Intent(countdownTask.activity, LoginActivity.class));
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    public LoginCallback(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }
}
