/*
 * Runs a paged keyword search against a base URL from the arguments and lists the results in the
 * same layout as the movie list. Each request adds ac=detail, the URL-encoded keyword and a page
 * number starting at 1. Refresh resets the page to 1 and hands the response to the
 * MovieSearchFragment$2 callback. Load-more asks for the next page, appends its "list" array to
 * the shared rows and announces the inserted range. Calling refresh with a new keyword replaces
 * the keyword and starts the whole cycle again from page 1.
 */
package com.renvevio.app.activity.movie.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.activity.movie.adapter.MovieOneAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentMovieBinding;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import dispatch.SearchLoadMoreListener;
import dispatch.SearchRefreshListener;

import callback.ActivityCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.listeners.ActionDispatcher;

public class MovieSearchFragment extends BaseFragment<FragmentMovieBinding> {

    /**
     * Package-visible, so other classes in this package can read or replace the rows.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(), morelistmap = new ArrayList<>();
    private String url;
    private String keyword;

    @Override
    public void lazyLoad() {
    }


    /**
     * Search pages count from 1, and each load-more adds one.
     */
    private int page = 1;


    @Override
    public void onInitView(Bundle savedInstanceState,
                           FragmentMovieBinding viewBinding, FragmentActivity activity) {
        viewBinding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
            // The keyword is URL-encoded before every request, so it must be non-null by the first
            // refresh.
            this.keyword = getArguments().getString("string");
        }
        viewBinding.srl.setOnRefreshListener(new SearchRefreshListener(this,viewBinding));
        viewBinding.srl.setOnLoadMoreListener(new SearchLoadMoreListener(this, viewBinding));
        viewBinding.srl.autoRefresh(0);
    }

    /**
     * Swapping the keyword and calling autoRefresh makes refreshData run with page reset to 1,
     * which drops results for the old keyword; it uses the inherited binding, so the view must
     * already be set up.
     */
    public void refresh(String searchString) {
        this.keyword = searchString;
        binding.srl.autoRefresh(0);
    }

    private void refreshData(FragmentMovieBinding viewBinding, RefreshLayout refreshLayout) {
        page = 1;
        HttpRequestBuilder request = new HttpRequestBuilder();
        // Example: keyword "a b" with page 1 gives url + "?ac=detail&wd=a+b&pg=1", since
        // URLEncoder turns spaces into plus signs.
        request.url = url + "?ac=detail&wd=" + URLEncoder.encode(keyword, StandardCharsets.UTF_8) + "&pg=" + page;
        request.build()
                .enqueue(new MovieSearchFragment$2(MovieSearchFragment.this, viewBinding));
    }


    private void loadData(FragmentMovieBinding viewBinding, RefreshLayout refreshLayout) {
        // Example: the first load-more after a refresh requests page 2; a failure sets it back to
        // 1.
        page += 1;
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = url + "?ac=detail&wd=" + URLEncoder.encode(keyword, StandardCharsets.UTF_8) + "&pg=" + page;
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.build()
                .enqueue(new ActivityCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        viewBinding.getRoot().finishLoadMore(false);
                        page = page - 1;
                    }

                    @Override
                    public void onSuccess(Object o) {
                        String response = (String) o;
                        viewBinding.getRoot().finishLoadMore(true);
                        try {

                            // Clearing the previous batch leaves listmap intact, because addAll
                            // copied its elements.
                            morelistmap.clear();
                            HashMap<String, Object> temp = new Gson().fromJson(response, new SearchLoadMoreMapToken().getType());
                            // A missing "list" key yields a null morelistmap, so addAll throws a
                            // NullPointerException that the catch below handles.
                            morelistmap = new Gson().fromJson(new Gson().toJson(temp.get("list")), new SearchLoadMoreListToken().getType());
                            listmap.addAll(morelistmap);
                            // The range starts at the old size. For example, 20 rows plus 20 new
                            // ones gives positions 20 to 39.
                            // The rows are new, so they are announced as inserted.
                            Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                        } catch (JsonParseException | NullPointerException e) {
                            // Also reached when no adapter has been set, since requireNonNull then
                            // throws; the appended rows stay in listmap.
                            e.printStackTrace();
                        }
                    }
                });
    }

    // Entry points used by the refresh and load-more listeners
    public static void dispatchRefresh(MovieSearchFragment fragment, FragmentMovieBinding binding, RefreshLayout layout) {
        fragment.refreshData(binding, layout);
    }

    public static void dispatchLoadMore(MovieSearchFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        fragment.loadData(binding, refreshLayout);
    }

}
