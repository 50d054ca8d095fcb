package com.renvevio.app.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import app.device.RomUtils;
import app.info.AppDialogUtil;
import http.ParamRequestBuilder;
import net.ResultCallback;
import toast.ToastUtils;

/**
 * AppDetailsActivity's details callback: shows the app of the reply ({@link #item}) and asks the library for the other
 * apps of its category; the download steps reach the screen through {@link #outer}.
 */
public class AppDetailsActivity$3 extends ResultCallback {
    public final AppDetailsActivity outer;
    /** The app shown, once the reply has come. */
    public HashMap<String, Object> item;

    public AppDetailsActivity$3(AppDetailsActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object o) {
        // Dismissed before parsing, so every path below leaves the dialog closed.
        AppDialogUtil.loadingDialog.dismiss();
        HashMap<String, Object> map;
        try {
            map = new Gson().fromJson((String) o, new TypeToken<HashMap<String, Object>>() { }.getType());
        } catch (JsonParseException e) {
            ToastUtils.makeText(outer, "加载失败").show();
            return;
        }
        // Only a "msg" containing "成功" counts as success. Otherwise the message is shown and item
        // stays null, so 下载 does nothing.
        if (!String.valueOf(map.get("msg")).contains("成功")) {
            ToastUtils.makeText(outer, String.valueOf(map.get("msg"))).show();
            return;
        }
        // item is set only here, after a successful reply.
        item = map;
        // Animates the filled-in details and the now-visible button.
        TransitionManager.beginDelayedTransition(outer.binding.getRoot(), new AutoTransition());
        Glide.with(outer).load(String.valueOf(map.get("icon"))).into(outer.binding.img);
        outer.binding.name.setText(String.valueOf(map.get("name")));
        outer.binding.textview.setText(map.get("size") + "\n" + map.get("content"));
        outer.binding.button.setVisibility(View.VISIBLE);
        try {
            ParamRequestBuilder related = new ParamRequestBuilder();
            // The related-apps address is the base from RomUtils.decryptHexString plus
            // "api/app.php"; only page 1 is requested.
            related.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/app.php");
            related.addParam("type", String.valueOf(map.get("type")));
            related.addParam("page", "1");
            related.build().enqueue(new AppDetailsActivity$4(outer));
        } catch (UnsupportedEncodingException e) {
            // An encoding failure here is rethrown unchecked instead of being shown.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppDialogUtil.loadingDialog.dismiss();
        ToastUtils.makeText(outer, "加载失败").show();
    }
}
