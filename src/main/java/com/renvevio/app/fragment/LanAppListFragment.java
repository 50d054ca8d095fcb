package com.renvevio.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentLanAppListBinding;
import app.info.AppDialogUtil;
import http.HttpRequestBuilder;
import http.PostRequest;
import callback.ActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds the list from the page at str: pinned entries first, then subfolders scraped from the
 * HTML, then items from the follow-up POST, handled by the callbacks.
 */
public class LanAppListFragment extends BaseFragment<FragmentLanAppListBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String lx, fid, uid, pg, rep, t, k, up, str;
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();//蓝奏云子目录
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();//蓝奏云系统顶置结果集
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private int position;

    /**
     * app_top is kept as given and its entries are added again at the start of every refresh.
     */
    public LanAppListFragment(String str, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.str = str;
        this.position = position;
        this.app_top = app_top;
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentLanAppListBinding binding, FragmentActivity context) {
        // A large cache keeps item views built instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> doRefresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> doLoadMore(binding, refreshLayout));
    }

    private void doRefresh(FragmentLanAppListBinding binding, RefreshLayout refreshLayout) {
        // Cleared first so the pinned entries and folders do not pile up across refreshes.
        listmap.clear();
        list.clear();
        folder.clear();
        /** 优先级队列 */
        // 第一是系统顶置应用
        listmap.addAll(app_top);
        try {
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url = str;
            // The page is fetched with the device WebView user agent; requireContext throws if
            // detached, and the outer catch handles it.
            builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
            builder.build().enqueue(new LanAppListFragment$2(LanAppListFragment.this, binding) {
                @Override
                public void onSuccess(Object o) {
                    String html = (String) o;
                    try {
                        // throws while the fragment is detached
                        requireContext();
                        //解析应用资源现场外壳参数
                        String file = AppDialogUtil.substringBetween(html, "function file(){", "\u9690\u85cf");
                        lx = AppDialogUtil.substringBetween(file, "'lx':", ",");
                        fid = AppDialogUtil.substringBetween(file, "'fid':", ",");
                        uid = AppDialogUtil.substringBetween(file, "'uid':'", "',");
                        // pg, t and k are indirect: the value in file is a variable name, and its
                        // assignment is found elsewhere in the page, e.g. "'pg':pgs," leads to the
                        // text between "pgs =" and ";".
                        pg = AppDialogUtil.substringBetween(html, AppDialogUtil.substringBetween(file, "'pg':", ",") + " =", ";");
                        rep = AppDialogUtil.substringBetween(file, "'rep':'", "',");
                        t = AppDialogUtil.substringBetween(html, AppDialogUtil.substringBetween(file, "'t':", ",") + " = '", "'");
                        k = AppDialogUtil.substringBetween(html, AppDialogUtil.substringBetween(file, "'k':", ",") + " = '", "'");
                        up = AppDialogUtil.substringBetween(file, "'up':", ",");
                        //开发者社交描述
                        if (html.contains("<div class=\"user-radio\"><div class=\"user-radio-0\"></div>")) {
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setDuration(400));
                            binding.contentCard.setVisibility(View.VISIBLE);
                            binding.content.setText(AppDialogUtil.substringBetween(html, "<div class=\"user-radio\"><div class=\"user-radio-0\"></div>", "</div>"));
                        } else {
                            binding.contentCard.setVisibility(View.GONE);
                        }
                        // A folder-parsing failure is caught here so the POST request below is
                        // still sent.
                        try {
                            if (html.contains("<div class=\"mbx mbxfolder\">")) {
                                // After the first folder marker, the text is split on the same
                                // marker, so each piece holds one folder's icon, name and link.
                                String[] asd = AppDialogUtil.substringBetween(html, "<div class=\"mbx mbxfolder\">", "").split("<div class=\"mbx mbxfolder\">");
                                if (asd.length != 0) {
                                    for (String asd1 : asd) {
                                        HashMap<String, Object> map2 = new HashMap<>();
                                        map2.put("ico", AppDialogUtil.substringBetween(asd1, "background:url(", ")"));
                                        map2.put("name_all", AppDialogUtil.substringBetween(asd1, "<div class=\"filename\">", "<div"));
                                        map2.put("id", AppDialogUtil.substringBetween(asd1, "<a href=\"", "\""));
                                        map2.put("time", "\u70b9\u51fb\u67e5\u770b\u6587\u4ef6\u5939\u8be6\u60c5");
                                        folder.add(map2);//预读子文件夹信息
                                    }
                                    // Folders go after the pinned entries and before the POST
                                    // results.
                                    listmap.addAll(folder);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PostRequest request = new PostRequest();
                        request.url = "https://www.lanzouy.com/filemoreajax.php";
                        request.addParam("lx", lx);
                        request.addParam("fid", fid);
                        request.addParam("uid", uid);
                        request.addParam("pg", pg);
                        request.addParam("rep", rep);
                        request.addParam("t", t);
                        request.addParam("k", k);
                        request.addParam("up", up);
                        //请求蓝奏云文件夹信息
                        request.post().enqueue(new LanAppRefreshCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doLoadMore(FragmentLanAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // Throws NumberFormatException if no refresh has set pg yet (null) or the page gave a
            // non-numeric value; that exception is caught below.
            pg = String.valueOf(Integer.parseInt(pg) + 1);
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url = str;
            builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
            builder.build().enqueue(new LanAppListFragment$2(LanAppListFragment.this, binding) {
                @Override
                public void onSuccess(Object o) {
                    String html = (String) o;
                    try {
                        // throws while the fragment is detached
                        requireContext();
                        AppDialogUtil.substringBetween(html, "function file(){", "\u9690\u85cf");
                        // Reuses the parameters taken by the last refresh; only pg has changed.
                        PostRequest request = new PostRequest();
                        request.url = "https://www.lanzouy.com/filemoreajax.php";
                        request.addParam("lx", lx);
                        request.addParam("fid", fid);
                        request.addParam("uid", uid);
                        request.addParam("pg", pg);
                        request.addParam("rep", rep);
                        request.addParam("t", t);
                        request.addParam("k", k);
                        request.addParam("up", up);
                        //请求蓝奏云文件夹信息
                        request.post().enqueue(new LanAppLoadMoreCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    // Static forwarders for the shared click dispatchers
    public static void onRefresh(LanAppListFragment f, FragmentLanAppListBinding binding, RefreshLayout refreshLayout) { f.doRefresh(binding, refreshLayout); }
    public static void onLoadMore(LanAppListFragment f, FragmentLanAppListBinding binding, RefreshLayout refreshLayout) { f.doLoadMore(binding, refreshLayout); }
    public static String getStr(LanAppListFragment f) { return f.str; }
    public static int getPosition(LanAppListFragment f) { return f.position; }
    public static HashMap<String, Object> getMap(LanAppListFragment f) { return f.map; }
    public static void setMap(LanAppListFragment f, HashMap<String, Object> map) { f.map = map; }
    public static ArrayList<HashMap<String, Object>> getList(LanAppListFragment f) { return f.list; }
    public static void setList(LanAppListFragment f, ArrayList<HashMap<String, Object>> list) { f.list = list; }
    public static ArrayList<HashMap<String, Object>> getListmap(LanAppListFragment f) { return f.listmap; }
}
