/*
 * Loads a paged app list for one type into a RecyclerView inside a SmartRefreshLayout, sending
 * each request to a run-time decoded base address plus "api/app.php" with the fragment's type and
 * a page number as parameters. The static refresh entry leads to loadFirstPage, which resets pg,
 * replaces listmap with the first page reversed and installs a new AppListAdapter over it.
 * Load-more raises pg, fetches that page, appends its rows to listmap and announces only the new
 * range. Both paths send nothing while the loading dialog is showing and end the gesture as failed
 * instead.
 */
package com.renvevio.app.fragment;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import callback.ActivityCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.adapter.AppListAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentAppListBinding;
import app.device.RomUtils;
import app.dispatch.AppListCallback;
import http.ParamRequestBuilder;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * 应用商店列表
 */
public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * 页码
     */
    private String pg = "1";

    /**
     * Sent as the "type" parameter of every request, first page and later pages alike; it is set
     * only in the constructor.
     */
    private String type;
    /**
     * 列表数据
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();


    public AppListFragment(String type) {
        this.type = type;
    }

    //供下拉刷新监听器调用，加载首页数据
    public static void refresh(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout layout) {
        // Static so that a listener object holding the fragment and binding can start a first-page
        // load without reaching the private method.
        fragment.loadFirstPage(binding, layout);
    }

    /**
     * 懒加载
     */
    @Override
    public void lazyLoad() {
        // autoRefresh shows the refresh header and fires the refresh listener registered in
        // onInitView, so the first data arrives through that listener rather than from here.
        binding.srl.autoRefresh();
    }

    /**
     * 初始化视图
     */
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        //进入应用商店加载初始数据
        binding.srl.setOnRefreshListener(new AppListCallback(3, this, binding));
        // pg goes up before the request is sent and goes back down if the request fails.
        // loadFirstPage sets it back to "1".
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            //防抖函数
            if (!AppDialogUtil.isLoadingDialogShowing()) {
                //页码加一
                pg = String.valueOf(Integer.parseInt(pg) + 1);
                // ParamRequestBuilder can throw UnsupportedEncodingException while the request is
                // set up; it is caught below and rethrown unchecked.
                try {
                    //创建参数对象
                    ParamRequestBuilder params = new ParamRequestBuilder();
                    //设置网络链接
                    params.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/app.php");
                    //传入请求参数
                    params.addParam("type", type);
                    // pg has already been raised, so from the reset value "1" this request asks
                    // for page "2".
                    params.addParam("page", pg);
                    //发起请求
                    params.build().enqueue(new ActivityCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // The callback hands the response body over as an Object; it is cast
                            // to String so Gson can parse it.
                            String s = (String) o;
                            // The load-more footer is closed as successful before parsing, so it
                            // stops even if the body cannot be parsed.
                            binding.srl.finishLoadMore(true);
                            try {
                                //创建json解析器
                                Gson gson = new Gson();
                                //解析结果
                                HashMap<String, Object> res = gson.fromJson(s, new AppListResultTypeToken().getType());
                                //获取数据列表
                                ArrayList<HashMap<String, Object>> list = gson.fromJson(gson.toJson(res.get("list")), new LanAppListTypeToken().getType());
                                // A response without a "list" key becomes null after the
                                // toJson/fromJson round trip, and then nothing is appended;
                                // otherwise, with 20 rows shown and 10 new ones, listmap grows to
                                // 30 and the insert is announced from position 30 - 10 = 20 for 10
                                // items.
                                if (list != null) {
                                    //在当前列表数据加载新的列表数据
                                    listmap.addAll(list);
                                    //设置动画改变
                                    TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
                                    //获取列表适配器
                                    RecyclerView.Adapter<?> adapter = Objects.requireNonNull(binding.rv.getAdapter());
                                    //通知指定范围的数据更新
                                    adapter.notifyItemRangeInserted(listmap.size() - list.size(), list.size());
                                }
                            } catch (JsonParseException | NullPointerException e) {
                                // Parse errors are only printed, and listmap keeps its earlier
                                // rows; a page that comes before any list is shown (the first
                                // page failed) shows nothing.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            //加载失败
                            binding.srl.finishLoadMore(false);
                            // The page was not loaded, so the next load-more asks for it again.
                            pg = String.valueOf(Integer.parseInt(pg) - 1);
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            } else {
                // While the loading dialog is visible no request is sent and pg is left unchanged;
                // the footer is closed as failed so the gesture does not hang.
                binding.srl.finishLoadMore(false);
            }
        });
    }

    //加载首页数据
    private void loadFirstPage(FragmentAppListBinding binding, RefreshLayout srl) {
        if (!AppDialogUtil.isLoadingDialogShowing()) {
            // Resetting here means the next load-more asks for page "2", whatever page the list
            // had reached before.
            pg = ("1");
            try {
                //创建请求对象
                ParamRequestBuilder params = new ParamRequestBuilder();
                //填入接口地址
                params.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/app.php");
                //传入请求参数
                params.addParam("type", type);
                // The literal "1" matches the pg value set just above.
                params.addParam("page", "1");
                //发起请求过程
                params.build().enqueue(new ActivityCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        String s = (String) o;
                        binding.srl.finishRefresh(true);
                        // listmap is replaced, not appended to: the parsed first page is reversed
                        // and wrapped in a new adapter, so a refresh drops every row added by
                        // earlier load-more calls, while later pages are appended in the order the
                        // server sends them, without reversal.
                        try {
                            //创建解析器对象
                            Gson gson = new Gson();
                            //将字符串结果解析为键值对
                            HashMap<String, Object> res = gson.fromJson(s, new AppFirstPageTypeToken().getType());
                            //获取列表数据
                            listmap = gson.fromJson(gson.toJson(res.get("list")), new LanAppListTypeToken().getType());
                            //翻转列表
                            Collections.reverse(listmap);
                            //设置列表动画生效
                            TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
                            //创建新的列表适配器，传递列表数据
                            BaseAdapter instance = new AppListAdapter(listmap);
                            //设置列表单击事件
                            instance.setOnItemClickListener(new androidx.constraintlayout.core.state.AppItemClickListener(13, AppListFragment.this));
                            //设置列表适配器生效
                            binding.rv.setAdapter(instance);
                        } catch (JsonParseException e) {
                            // Only JSON parse errors are caught here; the refresh header has
                            // already been closed as successful and the previous adapter stays on
                            // the list.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        // pg is already "1", and listmap and the adapter are left untouched, so
                        // the previous list stays visible.
                        binding.srl.finishRefresh(false);
                    }
                });
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        } else {
            // Same guard as load-more: with the loading dialog showing, the refresh is closed as
            // failed without sending a request.
            srl.finishRefresh(false);
        }
    }
}
