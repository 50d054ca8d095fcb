/*
 * Shows a membership purchase screen: on start it fetches plan prices from a server and writes
 * them into three price labels, then lets the user pick a plan and a payment method. The picked
 * plan is held in value and the method in type; the three select handlers and the toggle listener
 * update these, and the pay button reads both to build a payment URL with the stored email and
 * token, which it opens in BrowserActivity. The static forwarders let outside click dispatchers
 * call the private handlers.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVipBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import callback.ResultCallback;
import app.device.RomUtils;
import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import app.info.AppDialogUtil;

public class VipActivity extends BaseActivity<ActivityVipBinding> {
    /**
     * Default payment method, kept until another toggle button is checked; sent as the type query
     * parameter.
     */
    private String type = "alipay";
    /**
     * Selected plan key, "one", "two" or "three", matching the keys read from the price response
     * and sent as the value parameter.
     */
    private String value = "one";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        //初始化状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // uiMode 33 即夜间模式 (UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL)
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("开通会员");
        binding.ctl.setSubtitle("购买后重启软件生效");
        binding.toolbar.setNavigationOnClickListener(this::onToolbarBackClick);
        // When the skip check returns true no prices are fetched, so the labels keep their layout
        // text, while plan picking and paying still work.
        if(!AppDialogUtil.shouldSkipRequest()){
            try {
                HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
                requestBuilder.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("pay/index.php?type=get");
                requestBuilder.build().execute(new ResultCallback() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public final void onSuccess(Object o) {
                        String string = (String) o;
                        try {
                            // The response must be a JSON object; a missing key gives null, which
                            // is shown as "¥ null".
                            HashMap<String, Object> map = new Gson().fromJson(string, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            binding.oneText.setText("¥ " + map.get("one"));
                            binding.twoText.setText("¥ " + map.get("two"));
                            binding.threeText.setText("¥ " + map.get("three"));
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed price request is ignored and the labels stay as they were.
                    @Override
                    public final void onError(Exception e) {
                    }
                });
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        // 按所选按钮切换支付方式
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == 2131230834 && isChecked)type = "alipay";
            if (checkedId == 2131230835 && isChecked)type = "wxpay";
            if (checkedId == 2131230836 && isChecked)type = "qqpay";
        });
        binding.one.setOnClickListener(this::selectOneOption);
        binding.two.setOnClickListener(this::selectTwoOption);
        binding.three.setOnClickListener(this::selectThreeOption);
        binding.button.setOnClickListener(this::onPayClick);
    }
    private void onToolbarBackClick(View view) {
        onBackPressed();
    }
    private void selectOneOption(View view) {
        // Each select handler draws a 2dp stroke on its own card and clears the other two, so
        // exactly one card looks selected, matching value.
        value = "one";
        binding.one.setStrokeWidth(AppDialogUtil.dpToPx(this, 2f));
        binding.two.setStrokeWidth(AppDialogUtil.dpToPx(this, 0f));
        binding.three.setStrokeWidth(AppDialogUtil.dpToPx(this, 0f));
    }
    private void selectTwoOption(View view) {
        value = "two";
        binding.two.setStrokeWidth(AppDialogUtil.dpToPx(this, 2f));
        binding.one.setStrokeWidth(AppDialogUtil.dpToPx(this, 0f));
        binding.three.setStrokeWidth(AppDialogUtil.dpToPx(this, 0f));
    }
    private void selectThreeOption(View view) {
        value = "three";
        binding.three.setStrokeWidth(AppDialogUtil.dpToPx(this, 2f));
        binding.two.setStrokeWidth(AppDialogUtil.dpToPx(this, 0f));
        binding.one.setStrokeWidth(AppDialogUtil.dpToPx(this, 0f));
    }
    private void onPayClick(View view) {
        Intent intent = new Intent(view.getContext(), BrowserActivity.class);
        try {
            // Email and token come from the "sp" preferences and default to empty strings when
            // absent; they are URL-encoded, while value and type are fixed strings appended as
            // they are.
            intent.putExtra("网址", RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9") + "pay/index.php?email=" + URLEncoder.encode(getSharedPreferences("sp", Context.MODE_PRIVATE).getString("email", ""), "UTF-8") + "&token=" + URLEncoder.encode(getSharedPreferences("sp", Context.MODE_PRIVATE).getString("token", ""), "UTF-8") + "&value=" + value + "&type=" + type);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this wrap only satisfies the
            // checked exception.
            throw new RuntimeException(e);
        }
        view.getContext().startActivity(intent);
    }

    // Static forwarders for the shared click dispatchers
    public static void onPayClick(VipActivity a, View v) { a.onPayClick(v); }
    public static void selectOneOption(VipActivity a, View v) { a.selectOneOption(v); }
    public static void selectTwoOption(VipActivity a, View v) { a.selectTwoOption(v); }
    public static void selectThreeOption(VipActivity a, View v) { a.selectThreeOption(v); }
}
