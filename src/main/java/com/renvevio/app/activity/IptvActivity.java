/*
 * Lists live TV channels in a searchable grid. initActivity styles the bars and sets the titles.
 * Unless a loading dialog is already showing, it downloads a plain-text channel list. Each line
 * becomes a map of "name" and "url" in listmap, shown in a two-column staggered grid by
 * IptvAdapter, with clicks going to ItemClickDispatcher. A TextWatcher on the search field filters
 * by name and restores the full list when cleared. Shared state is list for raw lines, listmap for
 * parsed entries and arrayList for the rows shown; static accessors expose these fields.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.IptvAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityIptvBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import callback.ActivityCallback;
import http.GetRequestBuilder;
import listener.ItemClickDispatcher;
import app.info.AppDialogUtil;

/**
 * 直播
 */
public class IptvActivity extends BaseActivity<ActivityIptvBinding> {

    private ArrayList<String> list = new ArrayList<String>();

    private ArrayList<HashMap<String, Object>> arrayList;

    private IptvAdapter iptvAdapter;

    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> map1 = new HashMap<>();

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode equals exactly 33, which is
        // UI_MODE_TYPE_NORMAL combined with UI_MODE_NIGHT_YES.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarColor(android.R.color.transparent)
                .transparentStatusBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("电视直播");
        binding.ctl.setSubtitle("让手机变成一个小电视");
        binding.toolbar.setNavigationOnClickListener(view -> handleBackClick(this, view));
        // A cache of 9999 keeps nearly every off-screen row view alive instead of recycling it.
        binding.rv.setItemViewCacheSize(9999);
        if (!AppDialogUtil.isDialogShowing()) {
            AppDialogUtil.show(this);
            GetRequestBuilder httpRequestBuilder = new GetRequestBuilder();
            httpRequestBuilder.url = "https://cdn.jsdelivr.net/gh/sample-owner/iptv/iptv.txt";
            httpRequestBuilder.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(Object data) {
                    String response = (String) data;
                    // The dialog is dismissed before parsing, so it closes even when parsing
                    // throws.
                    AppDialogUtil.dialog.dismiss();
                    try {
                        //解析
                        map.clear();
                        list.clear();
                        listmap.clear();
                        // Splitting on "\n" drops trailing empty strings but keeps blank lines in
                        // the middle, and a "\r" line ending stays on each url.
                        list = new ArrayList<String>(Arrays.asList(response.split("\n")));
                        for (int i = 0; i < list.size(); i++) {
                            // A fresh map per line is needed; reusing one map would make every row
                            // point at the last line's values.
                            map = new HashMap<>();
                            // Name and url are both cut from the line around the comma by
                            // AppDialogUtil.getPart.
                            map.put("name", AppDialogUtil.getPart(list.get(i), "", ","));
                            map.put("url", AppDialogUtil.getPart(list.get(i), ",", ""));
                            listmap.add(map);
                        }
                        // arrayList starts out as the same object as listmap, not a copy.
                        arrayList = listmap;
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        iptvAdapter = new IptvAdapter(listmap);
                        // Item clicks are routed through ItemClickDispatcher with code 5 and this
                        // activity.
                        iptvAdapter.setOnItemClickListener(new ItemClickDispatcher(5, IptvActivity.this));
                        binding.rv.setAdapter(iptvAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // On failure the grid stays empty and iptvAdapter stays null, so later
                    // searches return early.
                    AppDialogUtil.dialog.dismiss();
                }
            });
        }
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters the list, and cleared text shows the full listmap again;
                // the null check covers typing before the download finishes.
                if (!TextUtils.isEmpty(s)) {
                    filter(String.valueOf(s));
                } else if (iptvAdapter != null) {
                    iptvAdapter.refreshData(listmap);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 处理返回按钮点击事件
     *
     * @param view 视图
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void handleBackClick(IptvActivity activity, View view) {
        activity.onBackClicked(view);
    }

    /**
     * These static accessors read or replace private fields directly, so callers can desynchronise
     * list, listmap and the adapter.
     */
    public static ArrayList getList(IptvActivity activity) {
        return activity.list;
    }

    public static void setList(IptvActivity activity, ArrayList value) {
        activity.list = value;
    }

    public static void setArrayList(IptvActivity activity, ArrayList value) {
        activity.arrayList = value;
    }

    public static ArrayList getListmap(IptvActivity activity) {
        return activity.listmap;
    }

    public static IptvAdapter getIptvAdapter(IptvActivity activity) {
        return activity.iptvAdapter;
    }

    public static void setMap(IptvActivity activity, HashMap value) {
        activity.map = value;
    }

    public static HashMap getMap(IptvActivity activity) {
        return activity.map;
    }

    public static void setIptvAdapter(IptvActivity activity, IptvAdapter value) {
        activity.iptvAdapter = value;
    }

    //过滤函数
    public void filter(String text) {
        // arrayList is reset even when the method then returns early, so it no longer aliases
        // listmap.
        arrayList = new ArrayList<HashMap<String, Object>>();
        // Filtering needs a finished parse, where each line has added one entry; for example 3
        // lines give sizes 3 and 3. Replacing list through setList with a different length
        // disables search.
        if (listmap.size() != list.size() || iptvAdapter == null) {
            return;
        }
        for (int i = 0; i < listmap.size(); i++) {
            // Matching is a case-insensitive substring test, so "cc" matches "CCTV-1", and an
            // entry with no name is compared as the text "null".
            if (String.valueOf(listmap.get(i).get("name")).toLowerCase().contains(text.toLowerCase())) {
                arrayList.add(listmap.get(i));
            }
        }
        iptvAdapter.refreshData(arrayList);
    }

}
