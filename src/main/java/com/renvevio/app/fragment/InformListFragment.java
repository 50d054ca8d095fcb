/*
 * Shows a paged list of notices for one fixed type, loaded from a POST endpoint. A refresh resets
 * the page to 1 and swaps in a new adapter built from the reply. A load-more moves the shared page
 * counter `pg` forward and hands the reply to InformListFragment$2, which can call pageBack to
 * undo the step. Both paths do nothing while the app's loading dialog is showing.
 */
package com.renvevio.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renvevio.app.adapter.InformListAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentInformListBinding;
import app.device.RomUtils;
import dispatch.ItemClickDispatcher;
import app.info.AppDialogUtil;
import http.PostRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import callback.ActivityCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class InformListFragment extends BaseFragment<FragmentInformListBinding> {

    /**
     * The page number is held as a decimal string and always parsed before arithmetic. `type` is
     * fixed by the constructor and sent with every request.
     */
    private String pg = "1", type;
    /**
     * Replaced, not appended to, on each successful refresh.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();


    public InformListFragment(String type) {
        this.type = type;
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so that listener must already
        // be registered when this runs.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformListBinding binding, FragmentActivity context) {
        binding.srl.setOnRefreshListener(refreshLayout -> doRefresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> doLoadMore(binding, refreshLayout));
    }

    private void doRefresh(FragmentInformListBinding binding, RefreshLayout refreshLayout) {
        // While the loading dialog shows, no request is made and `pg` stays unchanged.
        if (!AppDialogUtil.isLoadingDialogShowing()) {
            // Resetting here means the next load-more asks for page "2".
            pg = "1";
            try {
                PostRequest request = new PostRequest();
                // The base address comes from RomUtils.decryptHexString with the endpoint path
                // appended; load-more builds the same address.
                request.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/wrie.php");
                request.addParam("type", type);
                request.addParam("page", "1");
                request.post().enqueue(new ActivityCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        String result = (String) o;
                        // Finished before parsing, so the refresh indicator stops even when the
                        // reply cannot be parsed.
                        binding.srl.finishRefresh(true);
                        try {
                            // The body is parsed into a map, and its "list" entry is re-serialized
                            // and parsed again into a list of row maps.
                            HashMap map = new Gson().fromJson(result, new MapTypeToken().getType());
                            listmap = new Gson().fromJson(new Gson().toJson(map.get("list")), new PageItemMapTypeToken().getType());
                            // The rows are shown in reverse order of the reply, so [a, b, c]
                            // appears as c, b, a.
                            Collections.reverse(listmap);
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            // Each refresh gets a fresh adapter, with clicks routed through
                            // ItemClickDispatcher with 10 and this fragment.
                            BaseAdapter adapter = new InformListAdapter(listmap);
                            adapter.setOnItemClickListener(new ItemClickDispatcher(10, InformListFragment.this));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonParseException e) {
                            // On a parse error the previous adapter and rows stay on screen.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        binding.srl.finishRefresh(false);
                    }
                });
            } catch (UnsupportedEncodingException e) {
                // An encoding failure while building the request is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    private void doLoadMore(FragmentInformListBinding binding, RefreshLayout refreshLayout) {
        if (!AppDialogUtil.isLoadingDialogShowing()) {
            // Advanced before the request; InformListFragment$2 steps it back when the request fails.
            pg = String.valueOf(Integer.parseInt(pg) + 1);
            try {
                PostRequest request = new PostRequest();
                request.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/wrie.php");
                request.addParam("type", type);
                request.addParam("page", pg);
                // The callback receives the fragment and the binding so it can reach `pg` through
                // pageBack.
                request.post().enqueue(new InformListFragment$2(InformListFragment.this, binding));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Static forwarders for the shared click dispatchers
    public static void onLoadMore(InformListFragment f, FragmentInformListBinding binding, RefreshLayout refreshLayout) { f.doLoadMore(binding, refreshLayout); }

    /** Steps the page counter back after a failed load-more. */
    static void pageBack(InformListFragment f) { f.pg = String.valueOf(Integer.parseInt(f.pg) - 1); }
}
