package com.renvevio.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.GameSearchAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityGameSearchBinding;
import com.renvevio.app.widget.KWebView;

import java.util.ArrayList;
import java.util.HashMap;

import toast.ToastUtils;
import app.info.AppDialogUtil;

/**
 * Searches games by loading the site's results page into a KWebView and scraping its HTML into
 * listmap.
 */
public class GameSearchActivity
        extends BaseActivity<ActivityGameSearchBinding> {

    private HashMap<String, Object> map = new HashMap<>();

    private KWebView webView;

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Gets the loaded page HTML. Parsing runs on a background thread, and the adapter is bound
     * back on the UI thread.
     */
    private boolean onPageHtml(String html) {
        AppDialogUtil.loadingDialog.dismiss();
        new Thread(() -> parseSearchResults(html)).start();
        return true;
    }

    /**
     * The results are read into a new list, which replaces listmap on the UI thread, so each search
     * replaces the old results while the shown list stays untouched. The page is narrowed to
     * the block between "搜索结果" and "下一页", then to the result grid. Any exception is logged and the
     * adapter is not rebound.
     */
    private void parseSearchResults(String html) {
        try {
            ArrayList<HashMap<String, Object>> results = new ArrayList<>();
            String grid = AppDialogUtil.substringBetween(
                    AppDialogUtil.substringBetween(
                            html,
                            "搜索结果",
                            "下一页"),
                    "<div class=\"col-md-3 col-xs-6\">",
                    "上一页");
            // Each result card starts with this div
            String[] cards = grid.split(
                    "<div class=\"col-md-3 col-xs-6\">");
            for (String card : cards) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("图片",
                        AppDialogUtil.substringBetween(card,
                                "<img class=\"img img-raised\" src=\"",
                                "\""));
                // The link is the href inside the card caption, with "&amp;" turned back into "&"
                // so the query string survives when the link is appended to the site origin.
                data.put("链接",
                        AppDialogUtil.substringBetween(
                                AppDialogUtil.substringBetween(
                                        card,
                                        "<h4 class=\"card-caption\">",
                                        "</h4>"),
                                "href=\"",
                                "\">")
                                .replace("&amp;", "&"));
                // The title is the anchor text, from the end of the opening tag up to "</a>".
                data.put("标题",
                        AppDialogUtil.substringBetween(
                                AppDialogUtil.substringBetween(
                                        card,
                                        "<h4 class=\"card-caption\">",
                                        "</h4>"),
                                "\">",
                                "</a>"));
                results.add(data);
            }
            runOnUiThread(() -> {
                listmap = results;
                bindResultAdapter();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onNavigateBack(View ignored) {
        onBackPressed();
    }

    private void onSearchClick(View ignored) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.makeText(context, "输入不能为空").show();
        } else {
            // The loading dialog stays up until onPageHtml dismisses it when the page HTML
            // arrives.
            AppDialogUtil.showLoading(context);
            // The query is URL-encoded, e.g. "a b" becomes "a%20b".
            webView.loadUrl(
                    "https://www.yikm.net/search"
                            + "?name="
                            + Uri.encode(binding.textInputEditText.getText().toString()));
        }
    }

    /**
     * Reads the link from listmap by position rather than from the data argument. The stored link
     * is relative, so the site origin is put in front of it.
     */
    private void onResultClick(View view, HashMap data, int pos) {
        Intent intent = new Intent();
        intent.putExtra("网址",
                "https://www.yikm.net" + listmap.get(pos)
                        .get("链接"));
        intent.setClass(context,
                GameBrowserActivity.class);
        startActivity(intent);
    }

    private void bindResultAdapter() {
        TransitionManager.beginDelayedTransition(binding.getRoot(),
                new AutoTransition());
        GameSearchAdapter adapter =
                new GameSearchAdapter(listmap);
        adapter.setOnItemClickListener((view, pos, data) -> onResultClick(view, data, pos));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // uiMode 0x21 is the normal UI type in night mode
        immersionBar.statusBarDarkFont(getResources()
                .getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources()
                .getConfiguration().uiMode != 0x21);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("小霸王游戏");
        binding.ctl.setSubtitle("搜索您想要玩的小游戏");
        binding.toolbar
                .setNavigationOnClickListener(this::onNavigateBack);
        // This web view is not added to the layout here. It only fetches result pages for
        // scraping.
        webView = new KWebView(this);
        // Caches up to 9999 item views, so rows scrolled off screen are kept rather than rebound.
        binding.rv.setItemViewCacheSize(9999);
        webView.setHtmlCallback(this::onPageHtml);
        binding.textInputLayout
                .setEndIconOnClickListener(this::onSearchClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    // Static forwarders for the shared click dispatchers
    public static void onSearchClick(GameSearchActivity activity, View v) { activity.onSearchClick(v); }
    public static void onNavigateBack(GameSearchActivity activity, View v) { activity.onNavigateBack(v); }
}
