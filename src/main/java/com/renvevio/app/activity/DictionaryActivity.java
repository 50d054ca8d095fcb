package com.renvevio.app.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDictionaryBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ResultCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "字典查询" (查询汉字释义). 查询 lists the entries holding the typed characters ({@link DictionaryLoadCallback}), 详解
 * shows the entry of the exact word ({@link DictionaryResultCallback}); the address is config "字典查询接口". A row's
 * speaker icon plays its "voices" URL with {@link #mediaPlayer}.
 */
public class DictionaryActivity extends BaseActivity<ActivityDictionaryBinding> {
    /**
     * Created with the screen and released in onDestroy; it must not be used after that.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public ArrayList itemList = new ArrayList();

    public ArrayList adapterList = new ArrayList();

    public HashMap currentMap = new HashMap();

    public ArrayList resultList = new ArrayList();

    /** The holder both reply callbacks reach the screen through. */
    public final DictionaryActivity$1 lookup = new DictionaryActivity$1(this);

    public static void showDetail(DictionaryActivity activity, View v) {
        activity.request("detail", new DictionaryResultCallback(activity.lookup));
    }

    public static void search(DictionaryActivity activity, View v) {
        activity.request("list", new DictionaryLoadCallback(activity.lookup));
    }

    /** Sends the typed word to the dictionary address; type "list" asks for the matching entries. */
    private void request(String type, ResultCallback callback) {
        // The emptiness check looks at the untrimmed text. Input of only spaces passes here and is
        // sent as an empty word after trim().
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.showToast(this, "请输入要查询的汉字").show();
            return;
        }
        // While an earlier request is still waiting, a second tap is dropped, not queued.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(context);
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // If the key is absent, String.valueOf turns the missing value into the text "null".
        builder.url = String.valueOf(FirstActivity.config.get("字典查询接口"));
        builder.addParam("type", type);
        builder.addParam("word", String.valueOf(binding.textInputEditText.getText()).trim());
        builder.build().enqueue(callback);
    }

    public static MediaPlayer getMediaPlayer(DictionaryActivity activity) {
        return activity.mediaPlayer;
    }

    public static ArrayList getItemList(DictionaryActivity activity) {
        return activity.itemList;
    }

    public static ArrayList getAdapterList(DictionaryActivity activity) {
        return activity.adapterList;
    }

    /**
     * This replaces the list object, so anything still holding the old list keeps the old entries.
     */
    public static void setItemList(DictionaryActivity activity, ArrayList list) {
        activity.itemList = list;
    }

    public static HashMap getCurrentMap(DictionaryActivity activity) {
        return activity.currentMap;
    }

    public static void setCurrentMap(DictionaryActivity activity, HashMap map) {
        activity.currentMap = map;
    }

    public static ArrayList getResultList(DictionaryActivity activity) {
        return activity.resultList;
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("字典查询");
        binding.ctl.setSubtitle("查询汉字释义");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new ToolPageClickDispatcherV2(5, this));
        binding.button2.setOnClickListener(new SixClickListener(3, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy(). Nothing may start playback once the screen is gone.
        mediaPlayer.release();
    }
}
