/*
 * Shows avatars of one category in a RecyclerView, fetched from a remote avatar service thirty at
 * a time using an item offset. The refresh and load-more listeners are AvatarCallback and
 * AvatarLoadMoreCallback objects, and the static refresh and loadMore methods forward to
 * loadFirstPage and loadNextPage. loadFirstPage resets skip to 0, reads the "avatar" array under
 * "res" into listmap and installs a new AvatarAdapter; loadNextPage advances skip by 30, reads the
 * next page into listmap1 and appends it to listmap, announcing only the inserted range. Neither
 * sends a request while the loading dialog is showing.
 */
package com.renvevio.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ActivityCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.adapter.AvatarAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentAvatarBinding;
import app.dispatch.AvatarCallback;
import dispatch.AvatarLoadMoreCallback;
import http.HttpRequestBuilder;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import listeners.PairedAction;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * 头像列表Fragment
 */
public class AvatarFragament extends BaseFragment<FragmentAvatarBinding> {
    /**
     * 头像类别
     */
    private String category;
    /**
     * 键值对数据
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * 头像列表
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * 头像列表
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * 字符串列表
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Item offset sent as the skip query value; with a page size of 30 it runs 0, 30, 60 as pages
     * load.
     */
    private int skip = 0;

    /**
     * 构造方法传入类型
     */
    public AvatarFragament(String category) {
        // The category becomes the cid query value of every request.
        this.category = category;
    }

    //供下拉刷新监听器调用，加载首页数据
    public static void refresh(AvatarFragament fragment, FragmentAvatarBinding binding, RefreshLayout layout) {
        fragment.loadFirstPage(binding, layout);
    }

    //供加载更多监听器调用，加载下一页数据
    public static void loadMore(AvatarFragament fragment, FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        // Static for the same reason as refresh: a listener can reach the private loadNextPage
        // through it.
        fragment.loadNextPage(binding, refreshLayout);
    }

    /**
     * 懒加载刷新
     */
    @Override
    public void lazyLoad() {
        // Fires the refresh listener set in onInitView, so the first page arrives through that
        // listener.
        binding.srl.autoRefresh();
    }

    /**
     * 初始化Fragment
     * @param savedInstanceState    保存的状态
     * @param binding   视图绑定对象
     * @param activity  页面容器
     */
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity activity) {
        // A cache this large keeps almost every scrolled-off avatar view instead of rebinding it,
        // trading memory for smoother scrolling back.
        binding.rv.setItemViewCacheSize(9999);
        //首次加载数据
        binding.srl.setOnRefreshListener(new AvatarCallback(4, this,binding));
        //向下滚动加载更多数据
        binding.srl.setOnLoadMoreListener(new AvatarLoadMoreCallback(this, binding));
    }

    //加载首页数据
    private void loadFirstPage(FragmentAvatarBinding binding, RefreshLayout srl) {
        if (!AppDialogUtil.isLoadingDialogShowing()) {
            // Resetting the offset makes the following load-more start at 30.
            skip = 0;
            //创建头像请求
            HttpRequestBuilder request = new HttpRequestBuilder();
            //设置请求地址
            request.url = "http://service.picasso.adesk.com/v1/avatar/avatar?cid=" + category + "&limit=30&skip=" + skip
                    + "&adult=false&first=0&order=new";
            //开始请求数据
            request.build().enqueue(new ActivityCallback() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object o) {
                    String s = (String) o;
                    // The header is closed before parsing, so it stops even when the body fails to
                    // parse.
                    binding.srl.finishRefresh(true);
                    // Parsing takes three steps, the whole body, then its "res" value, then that
                    // value's "avatar" entry, each nested value re-serialized with toJson and
                    // parsed again so the untyped value gets the target type.
                    try {
                        //创建json解析器
                        Gson gson = new Gson();
                        //解析字符串为字符串键值对
                        map = gson.fromJson(s, new StringMapTypeToken().getType());
                        //键值对数据
                        map = gson.fromJson(gson.toJson(map.get("res")), new VideoMapTypeToken().getType());
                        //解析出头像列表对象
                        listmap = gson.fromJson(gson.toJson(map.get("avatar")), new AvatarListTypeToken().getType());
                        //设置列表动画生效
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        //新建列表适配器，传入列表对象
                        BaseAdapter instance = new AvatarAdapter(listmap);
                        //设置列表单击事件
                        instance.setOnItemClickListener(new PairedAction(10, AvatarFragament.this));
                        //设置列表视图对象生效
                        binding.rv.setAdapter(instance);
                    } catch (JsonParseException e) {
                        // Only JSON parse errors are caught; the adapter from any earlier load
                        // stays in place.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception exception) {
                    // skip is already 0 and the list is left as it was.
                    binding.srl.finishRefresh(false);
                }
            });
        } else {
            // While the loading dialog shows, the refresh is closed as failed without a request.
            srl.finishRefresh(false);
        }
    }

    //加载更多页数
    private void loadNextPage(FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        // skip goes up before the request and is lowered again on error. loadFirstPage sets it
        // back to 0.
        if (!AppDialogUtil.isLoadingDialogShowing()) {
            //增加偏移量
            skip += 30;
            //创建头像请求
            HttpRequestBuilder request = new HttpRequestBuilder();
            //设置请求地址
            request.url = "http://service.picasso.adesk.com/v1/avatar/avatar?cid=" + category + "&limit=30&skip="
                    + skip + "&adult=false&first=1&order=new";
            //开始请求数据
            request.build().enqueue(new ActivityCallback() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object o) {
                    String s = (String) o;
                    // Closed as successful before parsing, as on the first page.
                    binding.srl.finishLoadMore(true);
                    // The three-step parse matches loadFirstPage; the new page goes to listmap1
                    // and is then appended to listmap, so from 30 rows and a full page of 30,
                    // listmap reaches 60 and the insert is announced from 60 - 30 = 30 for 30
                    // items.
                    try {
                        //创建json解析器
                        Gson gson = new Gson();
                        //解析字符串为字符串键值对
                        map = gson.fromJson(s, new NoticeMapTypeToken().getType());
                        //解析res键值对
                        map = gson.fromJson(gson.toJson(map.get("res")), new AvatarResTypeToken().getType());
                        //解析头像列表对象
                        listmap1 = gson.fromJson(gson.toJson(map.get("avatar")), new VideoEntryListTypeToken().getType());
                        //添加列表新数据
                        listmap.addAll(listmap1);
                        //设置列表动画生效
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        //通知指定数据更新
                        // The page is appended, so it is announced as inserted.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-listmap1.size(), listmap1.size());
                    } catch (JsonParseException | NullPointerException e) {
                        // No adapter yet (the first page failed): the page is only printed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception exception) {
                    // skip moved on by 30 before the request: a failed page is asked for again next time.
                    skip -= 30;
                    // Closing the footer as failed lets the user pull up again, which asks for the
                    // same offset.
                    binding.srl.finishLoadMore(false);
                }
            });
        } else {
            // No request and no change to skip while the loading dialog is showing.
            refreshLayout.finishLoadMore(false);
        }
    }

}
