/*
 * Fetches JSON pages of records from a URL passed in the arguments and shows them in a
 * three-column staggered grid. Pull-to-refresh and load-more on the refresh layout lead to
 * refreshData and loadData, which share the url, the page offset and the row list. A refresh
 * resets the offset to 0, parses the "subjects" array and installs a new adapter. A load-more
 * advances the offset by 30, appends the next "subjects" batch to the same row list and announces
 * only the inserted range, so it depends on a refresh having set an adapter first.
 */
package com.renvevio.app.activity.movie.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.activity.movie.adapter.MovieItemAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.dispatch.FragmentBindingCallback;
import dispatch.FragmentRefreshListener;

import callback.ActivityCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.listeners.ViewActionHandler;

public class MovieFragment extends BaseFragment<FragmentMovieBinding> {

    /**
     * listmap holds every row on screen; morelistmap holds only the latest load-more batch, whose
     * rows are appended to listmap.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(), morelistmap = new ArrayList<>();
    private String url;

    @Override
    public void lazyLoad() {
    }


    /**
     * Offset written into the URL: refresh sets it to 0 and each load-more adds 30, giving
     * requests at 0, 30, 60 and so on.
     */
    private int page = 0;

    @Override
    public void onInitView(Bundle savedInstanceState,
                           FragmentMovieBinding viewBinding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of recycling them, so
        // scrolled-past cells are not rebound.
        viewBinding.rv.setItemViewCacheSize(9999);
        // The url must be read here before the first refresh runs; if it stays null, the replace
        // call in refreshData throws.
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
        }
        viewBinding.srl.setOnRefreshListener(new FragmentRefreshListener(this, viewBinding));
        viewBinding.srl.setOnLoadMoreListener(new FragmentBindingCallback(5, this, viewBinding));
        // Starts a refresh with no delay, so the first page loads as soon as the view is set up.
        viewBinding.srl.autoRefresh(0);
    }

    private void refreshData(FragmentMovieBinding viewBinding, RefreshLayout refreshLayout) {
        page = 0;
        // The URL carries a "页数" placeholder for the page offset
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = url.replace("页数", String.valueOf(page));
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.build()
                .enqueue(new MovieFragmentListener(MovieFragment.this) {
                    @Override
                    public void onFailure(Exception e) {
                        viewBinding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        String response = (String) o;
                        // The spinner is stopped before parsing, so it ends even when the body
                        // cannot be parsed.
                        viewBinding.srl.finishRefresh(true);
                        try {
                            HashMap<String, Object> temp = new Gson().fromJson(response, new MovieRefreshMapToken().getType());
                            // The "subjects" value is serialized back to JSON and parsed again as
                            // a list of maps; this replaces listmap, dropping rows from earlier
                            // load-mores.
                            listmap = new Gson().fromJson(new Gson().toJson(temp.get("subjects")), new MovieRefreshListToken().getType());
                            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
                            // A fresh layout manager and adapter are installed on every refresh,
                            // and the delayed transition animates the swap.
                            viewBinding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            MovieItemAdapter adapter = new MovieItemAdapter(listmap);
                            // Here "this" is the anonymous listener, not the fragment.
                            adapter.setOnItemClickListener(new ViewActionHandler(10, this));
                            viewBinding.rv.setAdapter(adapter);
                        } catch (JsonParseException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }


    /**
     * The offset grows before the request is sent, and a failed request takes it back.
     */
    private void loadData(FragmentMovieBinding viewBinding, RefreshLayout refreshLayout) {
        // Example: after a refresh at 0, the first load-more asks for 30 and the second for 60.
        page += 30;
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = url.replace("页数", String.valueOf(page));
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.build()
                .enqueue(new ActivityCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        viewBinding.getRoot().finishLoadMore(false);
                        // The offset grew before the request; taking it back makes the next load-more ask for this page again.
                        page -= 30;
                    }

                    @Override
                    public void onSuccess(Object o) {
                        String response = (String) o;
                        viewBinding.getRoot().finishLoadMore(true);
                        try {
                            // Clearing the previous batch does not remove rows from listmap,
                            // because addAll copied its elements there.
                            morelistmap.clear();
                            HashMap<String, Object> temp = new Gson().fromJson(response, new LoadMovieMapToken().getType());
                            // If "subjects" is missing, Gson writes and reads back "null", so
                            // morelistmap becomes null and addAll throws a NullPointerException,
                            // which the catch below handles.
                            morelistmap = new Gson().fromJson(new Gson().toJson(temp.get("subjects")), new MovieLoadMoreListToken().getType());
                            listmap.addAll(morelistmap);
                            // The range starts at the old size. For example, 30 rows plus 30 new
                            // ones gives positions 30 to 59.
                            // The rows are new, so they are announced as inserted.
                            Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                        } catch (JsonParseException | NullPointerException e) {
                            // This also catches the NullPointerException from requireNonNull when
                            // no refresh has set an adapter yet; rows already appended to listmap
                            // remain.
                            e.printStackTrace();
                        }

                    }
                });
    }

    // Entry points used by the refresh and load-more listeners
    public static void dispatchRefresh(MovieFragment fragment, FragmentMovieBinding binding, RefreshLayout layout) {
        fragment.refreshData(binding, layout);
    }

    public static void dispatchLoadMore(MovieFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        fragment.loadData(binding, refreshLayout);
    }
}
