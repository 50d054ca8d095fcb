/*
 * Handles a login response in one of two modes, set by the constructor used: with a CountdownTask,
 * or with a FirstActivity$1, the other reference being null. Either way the JSON reply is parsed
 * into a map and checked for 成功 in its "msg" field. On success the stored 账号 and 密码 are written
 * back, and email, token, notice, user and time go into the "sp" preferences before MainActivity
 * starts. Otherwise LoginActivity starts. Parse errors are printed and dropped, and onFailure does
 * nothing.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.Intent;

import callback.ResultCallback;

import toast.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

public final class LoginCallback extends ResultCallback {
    public final CountdownTask countdownTask;
    public final FirstActivity$1 outer; // 持有外部回调的引用


    @Override
    public final void onSuccess(Object o){
        // The FirstActivity$1 constructor leaves countdownTask null, so that mode is sent to
        // onOwnerSuccess here.
        if (countdownTask == null) {
            onOwnerSuccess(o);
            return;
        }
        // The result is cast straight to String; any other type throws ClassCastException, which
        // is not caught.
        String str = (String) o;
        HashMap<String,Object> config = null;
        try {
            config = new Gson().fromJson(str, new HashMapTypeToken().getType());
            // For example, a msg of "登录成功" contains 成功 and takes the success branch, while a
            // missing msg becomes the text "null" and takes the failure branch.
            if (String.valueOf(config.get("msg")).contains("成功")){
                // Writes back the value just read; when the key is absent, the default "" is
                // stored, so the key exists afterwards.
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("账号", String.valueOf(countdownTask.activity.getSharedPreferences("sp", 0).getString("账号", ""))).apply();
                countdownTask.activity.getSharedPreferences("sp", 0).edit().putString("密码", String.valueOf(countdownTask.activity.getSharedPreferences("sp", 0).getString("密码", ""))).apply();
                // String.valueOf turns a missing JSON field into the text "null", and that text is
                // what gets stored.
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
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored: no toast, no navigation.
     */
    @Override
    public final void onFailure(Exception exc) {
    }

    /**
     * Countdown mode: onSuccess uses the task's activity as the Context.
     */
    public LoginCallback(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
        this.outer = null;
    }

    /**
     * Owner mode: onSuccess passes to onOwnerSuccess, which uses the owner field of this object as
     * the Context.
     */
    public LoginCallback(FirstActivity$1 firstActivity1) {
        this.countdownTask = null;
        this.outer = firstActivity1;
    }

    /**
     * 网络请求成功时的回调。
     */
    private void onOwnerSuccess(Object obj) {
        // Follows the same steps as the countdown path, but parses first and keeps only the
        // success flag and the map for the steps after the try.
        String str = (String) obj;
        HashMap hashMap;
        boolean contains;
        try {
            // 1. 将返回的 JSON 字符串解析为 HashMap。
            hashMap = (HashMap) new Gson().fromJson(str, new MapTypeTokenD2().getType());

            // 2. 检查返回结果的 "msg" 字段是否包含 "成功" 关键字，以判断登录是否成功。
            contains = String.valueOf(hashMap.get("msg")).contains("成功");

        } catch (JsonParseException e) { // 捕获解析字符串的异常
            e.printStackTrace();
            // Returning here means a reply that cannot be parsed shows no toast and starts no
            // activity.
            return;
        }

        // 外部回调的引用
        FirstActivity$1 firstActivity1 = this.outer;

        try {
            Context context;
            Intent intent;

            // 3. 根据 "contains" 的结果执行不同的逻辑分支。
            if (contains) {
                // --- 登录成功的分支 ---
                context = firstActivity1.owner;

                // 将 "账号" 的值存入 SharedPreferences。
                // getSharedPreferences("sp", 0) 是用来获取一个名为 "sp" 的私有数据存储器。
                // 0 (MODE_PRIVATE) 表示这个文件只能被当前应用访问。
                // 这行代码的效果是：用账号原来的值覆盖掉。
                context.getSharedPreferences("sp", 0).edit().putString("账号", String.valueOf(context.getSharedPreferences("sp", 0).getString("账号", ""))).apply();

                // 同样，将 "密码" 的值也存入。
                context.getSharedPreferences("sp", 0).edit().putString("密码", String.valueOf(context.getSharedPreferences("sp", 0).getString("密码", ""))).apply();

                // 从返回的 JSON(解析成的 hashMap) 中，获取以下信息并存起来：
                context.getSharedPreferences("sp", 0).edit().putString("email", String.valueOf(hashMap.get("email"))).apply(); // 邮箱

                // The token is stored even when it is missing, as the text "null", which later
                // readers get instead of the default.
                context.getSharedPreferences("sp", 0).edit().putString("token", String.valueOf(hashMap.get("token"))).apply(); // token

                context.getSharedPreferences("sp", 0).edit().putString("notice", String.valueOf(hashMap.get("notice"))).apply(); // notice

                context.getSharedPreferences("sp", 0).edit().putString("user", String.valueOf(hashMap.get("user"))).apply(); // user

                context.getSharedPreferences("sp", 0).edit().putString("time", String.valueOf(hashMap.get("time"))).apply(); // time

                // 提示用户登录成功，并跳转到主页面。
                ToastUtils.success(context, "登录成功").show();

                // Success leads to MainActivity, failure to LoginActivity; both are started from
                // the same Context on the line after the branches.
                intent = new Intent(context, MainActivity.class);
            } else {
                // --- 登录失败的分支 ---
                // 提示登录失败，并跳转回登录页面。
                context = firstActivity1.owner;

                ToastUtils.error(context, "登录失败").show();

                intent = new Intent(context, LoginActivity.class);
            }

            // 执行页面跳转。
            context.startActivity(intent);

        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }
}
