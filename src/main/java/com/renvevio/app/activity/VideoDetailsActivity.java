package com.renvevio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.activity.movie.activity.PlayerActivity;
import com.renvevio.app.activity.movie.adapter.MovieButtonAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideoDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.info.AppDialogUtil;
import callback.ActivityCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "视频详情": the poster and name of a found video, one tab per play source of its MacCMS detail (extra url:
 * {@code vod_play_from} / {@code vod_play_url}, sources split by "$$$", episodes "name$address" split by "#"); the
 * chosen tab's episodes are listed (VideoTabSelectedListener → updateListmap) and a tap plays one in PlayerActivity.
 */
public class VideoDetailsActivity extends BaseActivity<ActivityVideoDetailsBinding> {

    /** Each source's episode text by source name. */
    private final Map<String, String> sources = new LinkedHashMap<>();

    /**
     * updateListmap assigns a new list on each tab change instead of clearing this one, so an
     * adapter already set keeps its own list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public static void onToolbarNavigationClick(VideoDetailsActivity activity, View v) {
        activity.onBackPressed();
    }

    /** Lists the episodes of source text of the video title. */
    public static void updateListmap(VideoDetailsActivity activity, String title, String text) {
        activity.listmap = new ArrayList<>();
        // A source absent from sources gives the text "null" through String.valueOf, which is
        // listed as one episode. Each "#" piece is split around "$" by getPart, e.g.
        // "ep1$u1#ep2$u2" gives the rows {ep1, u1} and {ep2, u2}.
        for (String episode : String.valueOf(activity.sources.get(text)).split("#")) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("name", AppDialogUtil.getPart(episode, "", "$"));
            item.put("url", AppDialogUtil.getPart(episode, "$", ""));
            activity.listmap.add(item);
        }
        MovieButtonAdapter adapter = new MovieButtonAdapter(activity.listmap);
        adapter.setOnItemClickListener((view, position, item) -> {
            // Marks the tapped episode as selected before the player opens.
            adapter.setSelection(position);
            // The player title is the video name, a space and the episode name, e.g. "Name ep2".
            activity.startActivity(new Intent(activity.context, PlayerActivity.class)
                    .putExtra("url", String.valueOf(item.get("url")))
                    .putExtra("title", title + " " + item.get("name")));
        });
        activity.binding.rv.setAdapter(adapter);
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // uiMode 33 is UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL (0x20 | 0x01). Only that exact
        // value gets light bar icons; any other mode gets dark ones.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        String name = getIntent().getStringExtra("name");
        binding.ctl.setTitle(name);
        binding.ctl.setSubtitle(getIntent().getStringExtra("name1"));
        binding.toolbar.setNavigationOnClickListener(new HomeClickListener(13, this));
        Glide.with(this).load(getIntent().getStringExtra("img")).into(binding.img);
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = getIntent().getStringExtra("url");
        request.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // Expects a MacCMS reply whose "list" holds at least one vod. A missing list
                    // throws NullPointerException and an empty one IndexOutOfBoundsException; both
                    // are caught below.
                    HashMap<String, Object> reply = new Gson().fromJson((String) object, new StringObjectMap().getType());
                    Map<?, ?> vod = (Map<?, ?>) ((List<?>) reply.get("list")).get(0);
                    // The literal "$$$" is escaped because "$" is a regex anchor. A missing field
                    // becomes "null", which gives one tab named "null".
                    String[] from = String.valueOf(vod.get("vod_play_from")).split("\\$\\$\\$");
                    String[] play = String.valueOf(vod.get("vod_play_url")).split("\\$\\$\\$");
                    // The listener is added before the tabs. The first addTab selects its tab, so
                    // its episodes are already listed through this listener.
                    binding.tabs.addOnTabSelectedListener(new VideoTabSelectedListener(new VideoDetailsActivity$2(VideoDetailsActivity.this), name));
                    // Only pairs up to the shorter array are kept, so an unmatched source or play
                    // text is dropped. The put comes before addTab so the selection callback finds
                    // the text. A duplicate source name overwrites the earlier text but still adds
                    // a second tab.
                    for (int i = 0; i < Math.min(from.length, play.length); i++) {
                        sources.put(from[i], play[i]);
                        binding.tabs.addTab(binding.tabs.newTab().setText(from[i]));
                    }
                } catch (JsonParseException | ClassCastException | NullPointerException | IndexOutOfBoundsException e) {
                    ToastUtils.makeText(context, "加载失败").show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.makeText(context, "加载失败").show();
            }
        });
    }
}
