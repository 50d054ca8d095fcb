package com.renvevio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renvevio.app.adapter.DictionaryAdapter;
import com.renvevio.app.databinding.ActivityAbbreviationBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ResultCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "拼音缩写查询" (查询拼音缩写的含义). Sends the typed abbreviation to the address under config
 * "拼音缩写查询接口" and lists its meanings (rows with "name"); tapping a row copies its name.
 */
public class AbbreviationActivity extends BaseActivity<ActivityAbbreviationBinding> {

    /**
     * The adapter is built on this same list, so replies refill it in place and then notify the
     * adapter.
     */
    public final ArrayList<HashMap<String, Object>> rows = new ArrayList<>();

    public static void onBackClick(AbbreviationActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onButtonClick(AbbreviationActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入拼音缩写").show();
            return;
        }
        // A tap is dropped while AppDialogUtil.isLoading() is true, so only one query is started
        // at a time.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = String.valueOf(FirstActivity.config.get("拼音缩写查询接口"));
        // The abbreviation is trimmed before it is sent.
        request.addParam("text", String.valueOf(activity.binding.textInputEditText.getText()).trim());
        request.build().enqueue(new Reply(activity));
    }

    /** Shows the meanings of the reply (a JSON list of rows), or a hint when there are none. */
    private static final class Reply extends ResultCallback<String> {
        private final AbbreviationActivity activity;

        Reply(AbbreviationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String body) {
            // The dialog is dismissed first, so it also closes when the body fails to parse.
            AppDialogUtil.loadingDialog.dismiss();
            // Old meanings are cleared before parsing, so a bad or empty reply leaves the list
            // empty and shows the hint.
            activity.rows.clear();
            try {
                ArrayList<HashMap<String, Object>> list = new Gson().fromJson(body,
                        new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType());
                // Gson returns null for an empty body.
                if (list != null) {
                    activity.rows.addAll(list);
                }
            } catch (JsonParseException e) {
                // A malformed body is only logged and counts as no result.
                e.printStackTrace();
            }
            activity.binding.rv.getAdapter().notifyDataSetChanged();
            if (activity.rows.isEmpty()) {
                ToastUtils.showToast(activity, "未查询到结果").show();
            }
        }

        @Override
        public void onFailure(Exception e) {
            AppDialogUtil.loadingDialog.dismiss();
            // Rows are not cleared on failure, so the previous meanings stay listed.
            ToastUtils.showToast(activity, "查询失败").show();
        }
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // The bar icons are dark unless uiMode is exactly 33 (night mode, normal type).
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("拼音缩写查询");
        binding.ctl.setSubtitle("查询拼音缩写的含义");
        binding.toolbar.setNavigationOnClickListener(new MenuClickListener(0, this));
        binding.button.setOnClickListener(new RebootListener(0, this));
        DictionaryAdapter adapter = new DictionaryAdapter(rows);
        adapter.setOnItemClickListener(new androidx.core.view.inputmethod.ListenerDispatcher(3, new AbbreviationActivity$1(this)));
        binding.rv.setAdapter(adapter);
    }
}
