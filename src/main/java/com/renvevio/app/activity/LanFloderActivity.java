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

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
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
        // True unless uiMode is exactly 33 (normal type with night mode on), so night mode with
        // any other UI type still gives true.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setTitle(getIntent().getStringExtra("name"));
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        // A large view cache keeps created item views around instead of rebinding them while
        // scrolling.
        binding.rv.setItemViewCacheSize(999);
        AppDialogUtil.init(context);
        try {
            HttpRequestBuilder request = new HttpRequestBuilder();
            request.url = getIntent().getStringExtra("url");
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            request.build()
                    .execute(new LanFloderActivity$1(LanFloderActivity.this) {
                        @Override
                        public void onSuccess(Object o) {
                            String html = (String) o;
                            try {
                                // Request parameters of the folder listing are taken from the page script
                                String script = AppDialogUtil.between(html,"function file(){","隐藏");
                                lx = AppDialogUtil.between(script,"'lx':",",");
                                fid = AppDialogUtil.between(script,"'fid':",",");
                                uid = AppDialogUtil.between(script,"'uid':'","',");
                                // For pg, t and k the script holds only a variable name. Its value
                                // is then looked up in the page as "name =" up to ";", or inside
                                // quotes for t and k.
                                pg = AppDialogUtil.between(html,AppDialogUtil.between(script,"'pg':",",")+" =",";");
                                rep = AppDialogUtil.between(script,"'rep':'","',");
                                // Nested lookup: if the script says 't':abc, the page is then
                                // searched for "abc = '" and the text up to the next quote.
                                t = AppDialogUtil.between(html,AppDialogUtil.between(script,"'t':",",")+" = '","'");
                                k = AppDialogUtil.between(html,AppDialogUtil.between(script,"'k':",",")+" = '","'");
                                up = AppDialogUtil.between(script,"'up':",",");
                                // The notice card appears only when this exact markup is present.
                                // Otherwise it is hidden, so a stale notice never stays visible.
                                if(html.contains("<div class=\"user-radio\"><div class=\"user-radio-0\"></div>")){
                                    TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition().setDuration(400));
                                    binding.contentCard.setVisibility(View.VISIBLE);
                                    binding.content.setText(AppDialogUtil.between(html,"<div class=\"user-radio\"><div class=\"user-radio-0\"></div>","</div>"));
                                } else {
                                    binding.contentCard.setVisibility(View.GONE);
                                }
                                // Folder parsing has its own try, so a malformed folder block does
                                // not stop the file-list request below.
                                try {
                                    if (html.contains("<div class=\"mbx mbxfolder\">")) {
                                        // Each chunk split on the folder marker is treated as one
                                        // folder entry.
                                        String[] f = (AppDialogUtil.between(html, "<div class=\"mbx mbxfolder\">", "")).split("<div class=\"mbx mbxfolder\">");
                                        if (f.length != 0) {
                                            for (String n : f) {
                                                // This local map shadows the map field; the field is
                                                // not changed here.
                                                HashMap<String, Object> map = new HashMap<>();
                                                map.put("ico", AppDialogUtil.between(n, "background:url(", ")"));
                                                map.put("name_all", AppDialogUtil.between(n, "<div class=\"filename\">", "<div"));
                                                map.put("id", AppDialogUtil.between(n, "<a href=\"", "\""));
                                                // Folders have no timestamp, so this hint text fills
                                                // the time slot.
                                                map.put("time", "点击查看文件夹详情");
                                                folder.add(map);
                                            }
                                            // Folders are added to listmap before the file request
                                            // is sent, so they come ahead of any files added
                                            // later.
                                            listmap.addAll(folder);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Load the file list of the folder
                                PostRequestBuilder postRequest = new PostRequestBuilder();
                                postRequest.url = "https://www.lanzouy.com/filemoreajax.php";
                                postRequest.addParam("lx", lx);
                                postRequest.addParam("fid", fid);
                                postRequest.addParam("uid", uid);
                                postRequest.addParam("pg", pg);
                                postRequest.addParam("rep", rep);
                                postRequest.addParam("t", t);
                                postRequest.addParam("k", k);
                                postRequest.addParam("up", up);
                                postRequest.build()
                                        .execute(new LanFolderResultCallback(this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFail(Exception e) {
                            // Only a failed page request dismisses the dialog here. A failure
                            // inside onSuccess is just printed.
                            AppDialogUtil.dialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    private void onNavigationClick(View v) {
        finish();
    }
    /**
     * These static accessors read and write instance fields through an explicitly passed activity.
     */
    public static ArrayList  getFolder(LanFloderActivity instance) {
        return instance.folder;
    }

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
