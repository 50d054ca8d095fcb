package com.renvevio.app.fragment;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renvevio.app.databinding.FragmentLanAppListBinding;

import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ActivityCallback;
import http.PostRequest;

/**
 * LanAppListFragment's page callback (the Lanzou folder page request of a refresh or, with
 * {@code loadMore}, of a load-more): reads the page's request parameters and sends the follow-up
 * POST; LanAppRefreshCallback, LanAppLoadMoreCallback and the item-click dispatcher reach the
 * fragment ({@link #this$0}, also read as {@link #outer}) and its binding through it.
 */
public class LanAppListFragment$2 extends ActivityCallback {
    public final LanAppListFragment this$0;
    public final LanAppListFragment outer;
    public final FragmentLanAppListBinding val$binding;
    private final boolean loadMore;

    public LanAppListFragment$2(LanAppListFragment fragment, FragmentLanAppListBinding binding, boolean loadMore) {
        this.this$0 = fragment;
        this.outer = fragment;
        this.val$binding = binding;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(Object o) {
        if (loadMore) {
            onMorePage(o);
        } else {
            onFirstPage(o);
        }
    }

    private void onFirstPage(Object o) {
        FragmentLanAppListBinding binding = val$binding;
        String html = (String) o;
        try {
            // throws while the fragment is detached
            this$0.requireContext();
            //解析应用资源现场外壳参数
            String file = AppDialogUtil.substringBetween(html, "function file(){", "\u9690\u85cf");
            this$0.lx = AppDialogUtil.substringBetween(file, "'lx':", ",");
            this$0.fid = AppDialogUtil.substringBetween(file, "'fid':", ",");
            this$0.uid = AppDialogUtil.substringBetween(file, "'uid':'", "',");
            // pg, t and k are indirect: the value in file is a variable name, and its
            // assignment is found elsewhere in the page, e.g. "'pg':pgs," leads to the
            // text between "pgs =" and ";".
            this$0.pg = AppDialogUtil.substringBetween(html, AppDialogUtil.substringBetween(file, "'pg':", ",") + " =", ";");
            this$0.rep = AppDialogUtil.substringBetween(file, "'rep':'", "',");
            this$0.t = AppDialogUtil.substringBetween(html, AppDialogUtil.substringBetween(file, "'t':", ",") + " = '", "'");
            this$0.k = AppDialogUtil.substringBetween(html, AppDialogUtil.substringBetween(file, "'k':", ",") + " = '", "'");
            this$0.up = AppDialogUtil.substringBetween(file, "'up':", ",");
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
                    String[] folders = AppDialogUtil.substringBetween(html, "<div class=\"mbx mbxfolder\">", "").split("<div class=\"mbx mbxfolder\">");
                    if (folders.length != 0) {
                        for (String folderHtml : folders) {
                            HashMap<String, Object> entry = new HashMap<>();
                            entry.put("ico", AppDialogUtil.substringBetween(folderHtml, "background:url(", ")"));
                            entry.put("name_all", AppDialogUtil.substringBetween(folderHtml, "<div class=\"filename\">", "<div"));
                            entry.put("id", AppDialogUtil.substringBetween(folderHtml, "<a href=\"", "\""));
                            entry.put("time", "\u70b9\u51fb\u67e5\u770b\u6587\u4ef6\u5939\u8be6\u60c5");
                            this$0.folder.add(entry);//预读子文件夹信息
                        }
                        // Folders go after the pinned entries and before the POST
                        // results.
                        this$0.listmap.addAll(this$0.folder);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestFiles(new LanAppRefreshCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Asks the folder's file list (page pg) with the parameters the first page gave. */
    private void requestFiles(ActivityCallback callback) {
        PostRequest request = new PostRequest();
        request.url = "https://www.lanzouy.com/filemoreajax.php";
        request.addParam("lx", this$0.lx);
        request.addParam("fid", this$0.fid);
        request.addParam("uid", this$0.uid);
        request.addParam("pg", this$0.pg);
        request.addParam("rep", this$0.rep);
        request.addParam("t", this$0.t);
        request.addParam("k", this$0.k);
        request.addParam("up", this$0.up);
        //请求蓝奏云文件夹信息
        request.post().enqueue(callback);
    }

    private void onMorePage(Object o) {
        String html = (String) o;
        try {
            // throws while the fragment is detached
            this$0.requireContext();
            AppDialogUtil.substringBetween(html, "function file(){", "\u9690\u85cf");
            // Reuses the parameters taken by the last refresh; only pg has changed.
            requestFiles(new LanAppLoadMoreCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A failed load-more ends and asks for the same page next time; a failed refresh ends too.
        if (loadMore) {
            this$0.pg = String.valueOf(Integer.parseInt(this$0.pg) - 1);
            val$binding.srl.finishLoadMore(false);
        } else {
            val$binding.srl.finishRefresh(false);
        }
    }
}
