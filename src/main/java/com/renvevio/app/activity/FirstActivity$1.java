package com.renvevio.app.activity;

import static com.renvevio.app.activity.FirstActivity.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.renvevio.app.databinding.ActivityFirstBinding;
import callback.ResultCallback;
import app.ui.CopyClickListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * FirstActivity's config-download callback: reads the config document into FirstActivity's static lists, shows the
 * splash and starts its countdown. The listeners it wires (skip button, splash image) and LoginCallback reach the
 * screen through {@link #owner}.
 */
public class FirstActivity$1 extends ResultCallback {
    public final FirstActivity owner;

    public FirstActivity$1(FirstActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object o) {
        String result = (String) o;
        ActivityFirstBinding binding = owner.binding;
        AppCompatActivity context = owner.context;
        // Each section is turned back into JSON and parsed into its own type. A missing key parses
        // to a null list, and a section of the wrong shape throws JsonParseException. Either throw
        // leaves the splash empty with no countdown.
        try {
            //获取所有配置数据
            config = new Gson().fromJson(result, new HashMapTypeTokenD().getType());
            //从总数据获取视频信息
            video = new Gson().fromJson(new Gson().toJson(config.get("视频")), new MapListTypeToken9().getType());
            //从总数据获取网站合集信息
            web = new Gson().fromJson(new Gson().toJson(config.get("网站合集")), new MapListTypeTokenC2().getType());
            //获取软件分类
            app = new Gson().fromJson(new Gson().toJson(config.get("软件分类")) ,new MapListTypeToken1().getType());
            //获取公告分类
            gong = new Gson().fromJson(new Gson().toJson(config.get("通知分类")), new MapListTypeTokenF().getType());
            //获取短视频解析接口信息
            shortvideo_api = new Gson().fromJson(new Gson().toJson(config.get("短视频解析接口")), new MapListTypeToken52().getType());
            //获取哔哩哔哩解析接口信息
            bilivideo_api = new Gson().fromJson(new Gson().toJson(config.get("哔哩哔哩解析接口")), new MapListTypeToken10().getType());
            //获取蓝奏云信息
            lanzou = new Gson().fromJson(new Gson().toJson(config.get("蓝奏云分类")),new ItemListTypeToken().getType());
            //获取影视解析接口
            movies_api = new Gson().fromJson(new Gson().toJson(config.get("影视解析接口")),new MapListTypeToken12().getType());
            //获取官方影视
            movies = new Gson().fromJson(new Gson().toJson(config.get("官方影视")),new MapListTypeTokenD().getType());
            //获取公告轮播图
            tzbanner = new Gson().fromJson(new Gson().toJson(config.get("公告轮播图")), new HistoryListTypeToken().getType());
            //获取应用轮播图
            rjbanner1 = new Gson().fromJson(new Gson().toJson(config.get("软件轮播图一")), new HashMapListTypeToken().getType());
            //获取应用轮播图
            rjbanner2 = new Gson().fromJson(new Gson().toJson(config.get("软件轮播图二")), new HashMapListTypeToken2().getType());
            //获取应用轮播图
            rjbanner3 = new Gson().fromJson(new Gson().toJson(config.get("软件轮播图三")), new MapListTypeToken6().getType());
            //获取应用轮播图
            rjbanner4 = new Gson().fromJson(new Gson().toJson(config.get("软件轮播图四")), new ArrayMapTypeTokenTwo().getType());
            //get sybanner轮播图
            sybanner1 = new Gson().fromJson(new Gson().toJson(config.get("首页轮播图一")), new MapListTypeTokenA2().getType());
            //get sybanner轮播图
            sybanner2 = new Gson().fromJson(new Gson().toJson(config.get("首页轮播图二")), new MapListTypeToken().getType());
            // Must come before the view changes below so they animate over 400 ms.
            TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition().setDuration(400));
            // A missing 启动图 becomes the URL "null".
            Glide.with(context).load(String.valueOf(config.get("启动图"))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
            binding.image.setOnClickListener(new ActionClickListener(2,this));
            binding.name.setText(String.valueOf(config.get("启动页标题")));
            binding.date.setText(String.valueOf(config.get("启动页副标题")));
            // 启动页秒数 must read as a whole number such as "5"; anything else throws
            // NumberFormatException, which the catch below does not cover.
            FirstActivity.setDuration(owner, Integer.parseInt(String.valueOf(config.get("启动页秒数"))));
            // First tick after 1 s, then one each second. A TimerTask can be scheduled only once,
            // so this may run only once per screen.
            FirstActivity.getTimer(owner).schedule(FirstActivity.getTimerTask(owner), 1000, 1000);
            binding.materialbutton1.setOnClickListener(new CopyClickListener(8,this));
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed download leaves the splash as laid out and starts no countdown.
     */
    @Override
    public final void onFailure(Exception e) {
    }
}
