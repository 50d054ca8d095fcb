/*
 * Turns each category map into a titled row and fills that row's nested list from a network
 * search. onBindView maps the category's type label to a "movie" or "tv" query type and builds a
 * search URL from that type and the map's title. It sends the request with the device's default
 * WebView user agent and hands the response to a callback object that receives the adapter and
 * this row's binding.
 */
package com.renvevio.app.activity.movie.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.widget.MapValues;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMovieHotBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.EventDispatcher;

import callback.ActivityCallback;

import http.HttpRequestBuilder;

import com.google.gson.Gson;

public class MovieHotAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieHotAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses
        // one row's holder at a different position.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieHotBinding.class;
    }

    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    @Override
    public void onBindView(ViewBinding itemBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieHotBinding hotBinding = (ItemMovieHotBinding) itemBinding;
        // A cache of 99 views lets the nested list keep bound children instead of rebinding them
        // while scrolling.
        hotBinding.rv.setItemViewCacheSize(99);
        hotBinding.newGo.setOnClickListener(v -> {

        });
        String type;
        // Movie rows show the title followed by the type label, and TV rows show the title alone.
        // Any other label leaves the title text unchanged.
        if (String.valueOf(bean.get("type")).equals("电影")) {
            hotBinding.title.setText(bean.get("title") + "" + bean.get("type"));
            type = "movie";
        } else if (String.valueOf(bean.get("type")).equals("电视剧")) {
            MapValues.setText(bean, "title", hotBinding.title);
            type = "tv";
        } else {
            type = "movie";// 其他类型按电影处理
        }
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // The category title is the search tag, and page_limit=9 with page_start=0 requests the
        // first nine results.
        builder.url = "https://movie.douban.com/j/search_subjects?type=" + type + "&tag=" + bean.get("title") + "&page_limit=9&page_start=0";
        builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        // enqueue returns immediately; the response is delivered later to MovieHotAdapter$1
        // together with this row's binding.
        builder.build().enqueue(new MovieHotAdapter$1(MovieHotAdapter.this, hotBinding));


    }
}
