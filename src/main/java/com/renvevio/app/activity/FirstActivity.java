/*
 * Holds app-wide configuration as public static map and list fields that any class can read, and
 * drives the first screen. initActivity sets up a transparent status bar and a bottom margin, then
 * sends one HTTP request whose response goes to a FirstActivity$1 bound to this activity. Each
 * instance also holds a countdown value, a Timer and a CountdownTask created along with it. Static
 * accessors expose this private countdown state to classes in other files; no code here fills the
 * static fields or starts the timer.
 */
package com.renvevio.app.activity;

import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityFirstBinding;
import callback.ResultCallback;
import app.device.RomUtils;
import app.info.AppDialogUtil;
import app.ui.CopyClickListener;
import http.HttpRequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

    //总配置
    public static HashMap<String,Object> config = new HashMap<>();

    //视频分类
    public static ArrayList<HashMap<String,Object>> video= new ArrayList<>();

    //网站合集
    public static ArrayList<HashMap<String,Object>> web= new ArrayList<>();

    //公告分类
    public static ArrayList<HashMap<String,Object>> gong= new ArrayList<>();

    //软件分类
    public static ArrayList<HashMap<String,Object>> app= new ArrayList<>();

    public static ArrayList<HashMap<String,Object>> yellow_app= new ArrayList<>();

    //蓝奏云分类
    public static ArrayList<HashMap<String,Object>> lanzou= new ArrayList<>();
    //短视频解析接口
    public static ArrayList<HashMap<String,Object>> shortvideo_api= new ArrayList<>();

    //哔哩哔哩解析接口
    public static ArrayList<HashMap<String,Object>> bilivideo_api= new ArrayList<>();

    //影视解析接口
    public static ArrayList<HashMap<String,Object>> movies_api= new ArrayList<>();

    //官方影视
    public static ArrayList<HashMap<String,Object>> movies= new ArrayList<>();

    //应用轮播图1
    public static ArrayList<HashMap<String,Object>> rjbanner1= new ArrayList<>();
    //轮播图2
    public static ArrayList<HashMap<String,Object>> rjbanner2= new ArrayList<>();
    //轮播图3
    public static ArrayList<HashMap<String,Object>> rjbanner3= new ArrayList<>();
    //轮播图4
    public static ArrayList<HashMap<String,Object>> rjbanner4= new ArrayList<>();
    //公告轮播图
    public static ArrayList<HashMap<String,Object>> tzbanner = new  ArrayList<>();
    //首页
    public static ArrayList<HashMap<String,Object>> sybanner1 = new  ArrayList<>();
    public static ArrayList<HashMap<String,Object>> sybanner2 = new  ArrayList<>();


    /**
     * The ImmersionBar settings are chained on one instance and only applied by init(), so any new
     * bar setting has to come before that call.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        MaterialButton materialbutton1 = binding.materialbutton1;
        // The binding field may be null, so the title bar top margin is applied only when that
        // button exists.
        if (materialbutton1 != null) {
            immersionBar.titleBarMarginTop(materialbutton1);
        }
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.autoDarkModeEnable(true);
        immersionBar.init();
        AppDialogUtil.setMargins(context, binding.bottom, 36, 36, 0, 0);
        try {
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
            // The request URL is not stored as text but computed at runtime from a fixed hex
            // string.
            httpRequestBuilder.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9018928eac5957a");
            // The response is handled by FirstActivity$1, which is handed this activity.
            httpRequestBuilder.build().execute(new FirstActivity$1(FirstActivity.this));
        } catch (UnsupportedEncodingException e) {
            // A failed URL decode is rethrown unchecked, so initActivity stops instead of going on
            // without a request.
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts at 5; other classes read and change it only through getDuration and setDuration.
     */
    private int duration = 5;
    /**
     * Created with the activity but not scheduled anywhere in this class.
     */
    private Timer timer = new Timer();

    // 创建一个TimerTask
    private TimerTask timerTask = new CountdownTask(FirstActivity.this);

    /**
     * These static accessors take the activity explicitly, so code in other classes can reach the
     * private countdown fields.
     */
    public static int getDuration(FirstActivity activity) {
        return activity.duration;
    }

    public static TimerTask getTimerTask(FirstActivity activity) {
        return activity.timerTask;
    }

    public static void setDuration(FirstActivity activity, int duration) {
        activity.duration = duration;
    }

    public static Timer getTimer(FirstActivity activity) {
        return activity.timer;
    }

}
