package com.renvevio.app.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.HotSearchAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySgameQueryBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ResultCallback;
import request.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "王者最低战力查询" (查询各地区最低战力). Lists the heroes (from the config's hero list address) whose name contains the
 * typed text; a hero opens the region dialog whose query shows the lowest area, city and province power.
 */
public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {

    /** The hero list's host, which the hero rows' region dialog reads. */
    final SgameQueryActivity$1 host = new SgameQueryActivity$1(this, this);

    /**
     * Click entry for the query button; reruns the query with the current text.
     */
    public static void onQueryClick(SgameQueryActivity activity, View v) {
        activity.query();
    }

    /** Asks the hero list for the heroes whose name contains the typed text (all of them for no text). */
    void query() {
        // Taps while the shared dialog is up are ignored, so another request is not stacked on one
        // in progress.
        if (AppDialogUtil.isShowing()) {
            return;
        }
        AppDialogUtil.showLoading(context);
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // Uri.encode escapes spaces, Chinese characters and reserved signs in the name before it
        // joins the query string.
        builder.url = FirstActivity.config.get("王者最低战力查询接口") + "?name="
                + Uri.encode(String.valueOf(binding.textInputEditText.getText()).trim());
        builder.build().enqueue(new HeroListCallback(this));
    }

    /** Shows the hero list reply ({@code data[]} with {@code cname}, {@code title}) as rows. */
    static final class HeroListCallback extends ResultCallback<String> {
        private final SgameQueryActivity activity;

        HeroListCallback(SgameQueryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String json) {
            // Dismissed before parsing, so every outcome below leaves the loading dialog closed.
            AppDialogUtil.dialog.dismiss();
            ArrayList<HashMap<String, Object>> heroes;
            try {
                // The data entry is serialized and parsed again to get a list of maps. A reply
                // that is not an object, or has no data, ends up null or throws; both count as no
                // heroes.
                HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
                heroes = new Gson().fromJson(new Gson().toJson(map.get("data")),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            } catch (JsonParseException | NullPointerException e) {
                heroes = null;
            }
            if (heroes == null || heroes.isEmpty()) {
                ToastUtils.makeText(activity.context, "没有找到该英雄").show();
                // An empty list still replaces the adapter, so rows from an earlier search are
                // cleared.
                heroes = new ArrayList<>();
            }
            for (HashMap<String, Object> hero : heroes) {
                // The cname and title values are copied under text and heat for HotSearchAdapter;
                // the original keys stay in each map.
                hero.put("text", hero.get("cname"));
                hero.put("heat", hero.get("title"));
            }
            HotSearchAdapter adapter = new HotSearchAdapter(heroes);
            // Row clicks go through activity.host, whose base class holds the screen the region
            // dialog reads.
            adapter.setOnItemClickListener(new androidx.core.view.inputmethod.ListenerDispatcher(10, activity.host));
            activity.binding.rv.setAdapter(adapter);
        }

        @Override
        public void onFailure(Exception e) {
            // Closed here as well as on success, so a failed request does not leave the loading
            // dialog up.
            AppDialogUtil.dialog.dismiss();
            ToastUtils.makeText(activity.context, "查询失败").show();
        }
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
        binding.ctl.setTitle("王者最低战力查询");
        binding.ctl.setSubtitle("查询各地区最低战力");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.button.setOnClickListener(new MenuClickListener(12, this));
        // Runs once on open with an empty field, so heroes are listed before anything is typed.
        query();
    }
}
