/*
 * Runs a keyword search against another site and lists the results page by page in a
 * pull-to-refresh layout. Calling refresh encodes the keyword and starts an auto refresh, and the
 * refresh listener loads page 1 through requestFirstPage. Scrolling to the end triggers
 * requestNextPage, which uses the shared page counter to fetch the next page. It then slices the
 * HTML response into rows, stores each row's image, name, link and time in a map, appends the maps
 * to listmap and notifies the adapter of the inserted range.
 */
package com.renvevio.app.activity.disk;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renvevio.app.activity.MultiCallbackListener;
import com.renvevio.app.adapter.PanTwoAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentPanBinding;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.ActivityCallback;

import com.google.gson.JsonParseException;

import http.HttpRequestBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.info.AppDialogUtil;

public class PanTwoFragment extends BaseFragment<FragmentPanBinding> {

    /**
     * URL-encoded search text; written by refresh and read whenever a request URL is built.
     */
    private String keyword;
    /**
     * Accumulated rows across pages; appended to, never cleared here, and its size gives the
     * adapter insert position.
     */
    ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * Holds only the latest page's rows so its size equals the insert count.
     */
    private ArrayList<HashMap<String,Object>> morelistmap = new ArrayList<>();

    /**
     * Current page number: reset to 1 on refresh, incremented for load-more, and decremented when
     * load-more fails.
     */
    private int page = 1;


    /**
     * 加载首页数据
     */
    private void requestFirstPage(FragmentPanBinding viewBinding, RefreshLayout refreshLayout) {
        // Page 1 starts a new result set, so the next load-more requests page 2.
        page = 1;
        HttpRequestBuilder request = new HttpRequestBuilder();
        // The keyword is put into the query as refresh() encoded it.
        request.url = "https://www.maoliyun.com/search?page="+page+"&k="+keyword+"&s=1&t=-1";
        // Passes the default WebView user agent string under the name User-Agent.
        request.addParam("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.post()
                .enqueue(new PanTwoFragment$2(PanTwoFragment.this, viewBinding));
    }


    /**
     * 加载下一页数据
     */
    private void requestNextPage(FragmentPanBinding viewBinding, RefreshLayout refreshLayout) {
        // Raised first so the URL carries the new page; the failure branch undoes it.
        page++;
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = "https://www.maoliyun.com/search?page="+page+"&k="+keyword+"&s=1&t=-1";
        request.addParam("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.post()
                .enqueue(new ActivityCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        String body=(String)response;

                        // Load-more is closed as successful before parsing begins, so a parse
                        // error cannot leave it running.
                        viewBinding.getRoot().finishLoadMore(true);
                        try {

                            // Clears rows left from the prior page before new ones are collected.
                            morelistmap.clear();

                            //截取文本
                            String res1=AppDialogUtil.substringBetween(body,"</van-dropdown-menu>","<div>");
                            // After the region is cut out between the dropdown-menu close tag and
                            // "<div>", the split on "<van-row>" gives one array element per result
                            // row.
                            String res2=AppDialogUtil.substringBetween(res1,"<van-row>","");
                            String[] returnText=res2.split("<van-row>");

                            // When no region is found, the list and adapter stay unchanged.
                            if (res2.isEmpty()) {

                            } else {
                                for (int i = 0; i< returnText.length; i++){
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    // Image paths are made absolute with the site root. Names come
                                    // from the title template with "red" replaced by "null", links
                                    // come from the first href, and times come from the bottom
                                    // template.
                                    map.put("img","https://www.maoliyun.com"+AppDialogUtil.substringBetween(returnText[i],"thumb=\"","\""));//截取图片
                                    map.put("name",AppDialogUtil.substringBetween(returnText[i],"<template #title>","</template>").replace("red","null"));//截取名字
                                    map.put("url",AppDialogUtil.substringBetween(returnText[i],"href=\"","\""));//截取url
                                    map.put("time",AppDialogUtil.substringBetween(returnText[i],"<template #bottom>","</template>"));//截取时间
                                    morelistmap.add(map);

                                }

                                listmap.addAll(morelistmap);
                                RecyclerView.Adapter adapter = viewBinding.rv.getAdapter();
                                // Start index is the old size: 15 rows plus 5 new gives size 20
                                // and an insert of 5 at position 15. A null adapter throws here
                                // and is logged below.
                                Objects.requireNonNull(adapter).notifyItemRangeInserted(listmap.size()-morelistmap.size(),morelistmap.size());

                            }
                        } catch ( JsonParseException | NullPointerException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Reports the load-more as failed.
                        viewBinding.getRoot().finishLoadMore(false);
                        // Restores the previous page so a retry requests the same page.
                        page--;
                    }
                });
    }

    public void refresh(String text) {
        // UTF-8 form encoding turns spaces into "+" and escapes other reserved characters for the
        // query string.
        keyword = URLEncoder.encode(text, StandardCharsets.UTF_8);
        // Starts the refresh listener registered in onInitView, which reloads from page 1.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding viewBinding, FragmentActivity activity) {
        // Allows up to 9999 off-screen item views to stay cached.
        viewBinding.rv.setItemViewCacheSize(9999);
        // Refresh and load-more listeners exist only after this runs, so refresh depends on
        // onInitView having been called.
        viewBinding.srl.setOnRefreshListener(refreshLayout -> requestFirstPage(viewBinding, refreshLayout));
        viewBinding.srl.setOnLoadMoreListener(refreshLayout -> requestNextPage(viewBinding, refreshLayout));
    }

    /**
     * No lazy-load step; loading happens only through the listeners.
     */
    @Override
    public void lazyLoad() {

    }
}
