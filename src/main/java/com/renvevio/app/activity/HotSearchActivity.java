package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.HotSearchAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityHotSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import app.listeners.EventDispatcher;
import app.ui.ToolClickListener;
import callback.ResultCallback;
import request.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "热搜榜单" (各平台实时热搜). One tab per platform; the selected platform's trending topics (text, heat) come from
 * the config's trending address; a topic opens its link outside; tapping the title bar loads the list again.
 */
public class HotSearchActivity extends BaseActivity<ActivityHotSearchBinding> {

    /** The platforms: tab title and the {@code type} the trending address takes. */
    static final String[][] PLATFORMS = {{"微博", "weibo"}, {"知乎", "zhihu"}, {"百度", "baidu"}};

    /**
     * Reload entry for the title bar tap; the tapped view is not read.
     */
    public static void reload(HotSearchActivity activity, View v) {
        activity.load();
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
        binding.ctl.setTitle("热搜榜单");
        binding.ctl.setSubtitle("各平台实时热搜");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.ctl.setOnClickListener(new ToolClickListener(4, this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Tabs are added in PLATFORMS order, so a tab's position is its index in PLATFORMS.
        for (String[] platform : PLATFORMS) {
            binding.tabs.addTab(binding.tabs.newTab().setText(platform[0]));
        }
        // Registered after the tabs are added, so selecting the first added tab triggers no load;
        // the load below is the only first request.
        binding.tabs.addOnTabSelectedListener(new TabListener(this));
        load();
    }

    /** Asks the trending address for the selected platform's topics. */
    void load() {
        // While a load runs, a tab switch is ignored and its list is not fetched.
        if (AppDialogUtil.isShowing()) {
            return;
        }
        AppDialogUtil.showLoading(context);
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // getSelectedTabPosition gives -1 when no tab is selected, which falls back to the first
        // platform; position 1 gives ?type=zhihu.
        builder.url = FirstActivity.config.get("热搜榜单接口") + "?type="
                + PLATFORMS[Math.max(0, binding.tabs.getSelectedTabPosition())][1];
        builder.build().enqueue(new TopicsCallback(this));
    }

    /** Loads the list of a newly selected tab. */
    static final class TabListener implements TabLayout.OnTabSelectedListener {
        private final HotSearchActivity activity;

        TabListener(HotSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only a change of tab loads; reselecting the same tab does nothing.
            activity.load();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /** Shows the reply's {@code data[]} ({@code text}, {@code heat}, {@code href}) as rows. */
    static final class TopicsCallback extends ResultCallback<String> {
        private final HotSearchActivity activity;

        TopicsCallback(HotSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String json) {
            // Dismissed before parsing, so the dialog closes even when the reply cannot be read.
            AppDialogUtil.dialog.dismiss();
            ArrayList<HashMap<String, Object>> topics;
            try {
                HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
                topics = new Gson().fromJson(new Gson().toJson(map.get("data")),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            } catch (JsonParseException | NullPointerException e) {
                topics = null;
            }
            // Only an unreadable reply shows a toast; an empty data list just shows no rows.
            if (topics == null) {
                ToastUtils.makeText(activity.context, "加载失败").show();
                topics = new ArrayList<>();
            }
            for (HashMap<String, Object> topic : topics) {
                // Gson reads numbers as doubles; the heat shows as a whole number.
                if (topic.get("heat") instanceof Double) {
                    // For example, 2.5E6 becomes "2500000"; longValue drops any fraction.
                    topic.put("heat", String.valueOf(((Double) topic.get("heat")).longValue()));
                }
            }
            HotSearchAdapter adapter = new HotSearchAdapter(topics);
            // The click host carries this activity.
            adapter.setOnItemClickListener(new EventDispatcher(8, new HotSearchActivity$2(activity)));
            activity.binding.rv.setAdapter(adapter);
        }

        @Override
        public void onFailure(Exception e) {
            AppDialogUtil.dialog.dismiss();
            ToastUtils.makeText(activity.context, "加载失败").show();
        }
    }
}
