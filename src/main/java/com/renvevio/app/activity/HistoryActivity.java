package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.HotSearchAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityHistoryBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.info.AppDialogUtil;
import app.ui.DecryptClickListener;
import callback.ResultCallback;
import request.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "历史上的今天" (今天发生过的事). Lists the events the config's history address gives for today's date (year and
 * title); tapping the title bar loads them again.
 */
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    /**
     * Reload entry for the title bar tap; the tapped view is not read.
     */
    public static void reload(HistoryActivity activity, View v) {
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
        binding.ctl.setTitle("历史上的今天");
        binding.ctl.setSubtitle("今天发生过的事");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.ctl.setOnClickListener(new DecryptClickListener(4, this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        load();
    }

    /** Asks the history address for the events of today (month-day). */
    void load() {
        // A showing dialog means a request is still running, so further taps start no second
        // request.
        if (AppDialogUtil.isShowing()) {
            return;
        }
        AppDialogUtil.showLoading(context);
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // Locale.ROOT keeps the date in ASCII digits whatever the device language; 5 March gives
        // ?date=03-05.
        builder.url = FirstActivity.config.get("历史上的今天接口") + "?date="
                + new SimpleDateFormat("MM-dd", Locale.ROOT).format(new Date());
        builder.build().enqueue(new EventsCallback(this));
    }

    /** Shows the reply's {@code data[]} ({@code year}, {@code title}) as rows. */
    static final class EventsCallback extends ResultCallback<String> {
        private final HistoryActivity activity;

        EventsCallback(HistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String json) {
            // Dismissed before parsing, so the dialog closes even when the reply cannot be read.
            AppDialogUtil.dialog.dismiss();
            ArrayList<HashMap<String, Object>> events;
            try {
                HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
                events = new Gson().fromJson(new Gson().toJson(map.get("data")),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            } catch (JsonParseException | NullPointerException e) {
                // Malformed JSON, or an empty body (fromJson gives null and map.get throws), both
                // end here as no events.
                events = null;
            }
            // An empty list still replaces the adapter, so rows from an earlier load are cleared.
            if (events == null || events.isEmpty()) {
                ToastUtils.makeText(activity.context, "今天暂无记录").show();
                events = new ArrayList<>();
            }
            for (HashMap<String, Object> event : events) {
                // The events are copied into the text and heat keys that the trending rows also
                // use; a year of "1949" shows as "1949年".
                event.put("text", event.get("title"));
                event.put("heat", event.get("year") + "年");
            }
            activity.binding.rv.setAdapter(new HotSearchAdapter(events));
        }

        @Override
        public void onFailure(Exception e) {
            AppDialogUtil.dialog.dismiss();
            ToastUtils.makeText(activity.context, "加载失败").show();
        }
    }
}
