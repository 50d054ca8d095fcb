/*
 * Loads and shows a folder listing fetched over HTTP. It styles the toolbar and status bar, titles
 * the toolbar from the "name" extra, and then requests the "url" extra using the device's default
 * WebView user agent. The response goes to LanFloderActivity$1, which is given this instance. The
 * static get/set pairs below expose this activity's private fields to code outside the instance,
 * taking the activity as an explicit parameter.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityLanFolderBinding;
import http.HttpRequestBuilder;
import http.PostRequestBuilder;
import app.info.AppDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class LanFloderActivity extends BaseActivity<ActivityLanFolderBinding>  {

    /**
     * The collections start empty rather than null, so the getters return usable objects before
     * any response arrives. setMap and setList swap in a new object, after which the old one is no
     * longer reachable through the getters.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * These String fields stay null until their setters run, so readers must expect null before
     * the response has been handled.
     */
    private String lx;
    private String fid;
    private String uid;
    private String pg;
    private String rep;
    private String t;
    private String k;
    private String up;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // A uiMode of 33 is UI_MODE_TYPE_NORMAL (0x01) combined with UI_MODE_NIGHT_YES (0x20).
        // Only that exact value gives light status bar text and light navigation icons; any other
        // value, including day mode, gives dark ones.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setTitle(getIntent().getStringExtra("name"));
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws a NullPointerException if no action bar exists;
        // setSupportActionBar just above installs the toolbar as that bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The up arrow only finishes the activity, which returns to whichever screen launched it.
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        // Keeping up to 999 off-screen item views lets rows skip rebinding while scrolling, at the
        // cost of holding them all in memory.
        binding.rv.setItemViewCacheSize(999);
        // The dialog helper is initialised before the request starts, so it is ready by the time a
        // response can arrive.
        AppDialogUtil.init(context);
        try {
            HttpRequestBuilder request = new HttpRequestBuilder();
            request.url = getIntent().getStringExtra("url");
            // The request carries the same user agent that the device's WebView would send.
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            request.build()
                    .execute(new LanFloderActivity$1(LanFloderActivity.this));
        } catch (Exception e) {
            // Any failure while building or starting the request is only logged, so the screen
            // stays open with nothing loaded and no message shown.
            e.printStackTrace();
        }
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Returns the live folder list, not a copy, so the caller's changes alter this activity's
     * state.
     */
    public static ArrayList  getFolder(LanFloderActivity instance) {
        return instance.folder;
    }

    /**
     * Replaces the map reference outright, and because it takes a raw HashMap, the types of its
     * contents are not checked.
     */
    public static void setMap(LanFloderActivity instance, HashMap  value) {
        instance.map = value;
    }

    public static void setLx(LanFloderActivity instance, String value) {
        instance.lx = value;
    }

    public static HashMap  getMap(LanFloderActivity instance) {
        return instance.map;
    }

    public static ArrayList  getListmap(LanFloderActivity instance) {
        return instance.listmap;
    }

    public static String  getT(LanFloderActivity instance) {
        return instance.t;
    }

    public static void setRep(LanFloderActivity instance, String value) {
        instance.rep = value;
    }

    public static String  getK(LanFloderActivity instance) {
        return instance.k;
    }

    public static String  getRep(LanFloderActivity instance) {
        return instance.rep;
    }

    public static void setT(LanFloderActivity instance, String value) {
        instance.t = value;
    }

    public static void setUid(LanFloderActivity instance, String value) {
        instance.uid = value;
    }

    public static String  getUid(LanFloderActivity instance) {
        return instance.uid;
    }

    public static void setFid(LanFloderActivity instance, String value) {
        instance.fid = value;
    }

    public static String  getFid(LanFloderActivity instance) {
        return instance.fid;
    }

    public static String  getPg(LanFloderActivity instance) {
        return instance.pg;
    }

    public static void setK(LanFloderActivity instance, String value) {
        instance.k = value;
    }

    public static void setPg(LanFloderActivity instance, String value) {
        instance.pg = value;
    }

    public static void setList(LanFloderActivity instance, ArrayList  value) {
        instance.list = value;
    }

    public static void setUp(LanFloderActivity instance, String value) {
        instance.up = value;
    }

    public static ArrayList  getList(LanFloderActivity instance) {
        return instance.list;
    }

    public static String  getUp(LanFloderActivity instance) {
        return instance.up;
    }

    public static String  getLx(LanFloderActivity instance) {
        return instance.lx;
    }
}
