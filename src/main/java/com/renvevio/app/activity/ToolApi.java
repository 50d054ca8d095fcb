package com.renvevio.app.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.function.Consumer;

import app.info.AppDialogUtil;
import callback.ResultCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * The request of the text tools whose address comes from the config document under "&lt;tool label&gt;接口": a GET
 * with the given parameters under the loading dialog (ignored while one is up), the JSON object reply handed on.
 */
final class ToolApi {

    private ToolApi() {
    }

    /** params: name, value pairs. A failed request or a reply that is no JSON object only shows 请求失败. */
    static void get(Context context, String configKey, Consumer<HashMap<String, Object>> onReply, String... params) {
        // A call made while a loading dialog is up is dropped, not queued, so a double tap sends
        // once.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(context);
        HttpRequestBuilder request = new HttpRequestBuilder();
        // FirstActivity.config must already be loaded.
        request.url = String.valueOf(FirstActivity.config.get(configKey));
        // Reads name/value pairs. A trailing name without a value is ignored, e.g. five strings
        // add two parameters.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.addParam(params[i], params[i + 1]);
        }
        request.build().enqueue(new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                AppDialogUtil.loadingDialog.dismiss();
                HashMap<String, Object> reply = null;
                try {
                    // Gson gives null for an empty body. JSON that is not an object throws a
                    // JsonParseException subclass.
                    reply = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() { }.getType());
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (reply == null) {
                    // Both outcomes go through onFailure, so the dialog is dismissed and 请求失败
                    // shown once.
                    onFailure(null);
                } else {
                    onReply.accept(reply);
                }
            }

            @Override
            public void onFailure(Exception e) {
                AppDialogUtil.loadingDialog.dismiss();
                ToastUtils.showToast(context, "请求失败").show();
            }
        });
    }
}
