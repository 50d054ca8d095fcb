package com.renvevio.app.activity.disk;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.JsonParseException;
import com.renvevio.app.adapter.PanTwoAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.FragmentPanBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ActivityCallback;

/**
 * The first-page callback of PanTwoFragment and PanThreeFragment (their $2): fills the fragment's result list from the
 * scraped search page, whose pictures are relative to the drive's host; the list's item clicks go to
 * {@link #itemClickListener()}.
 */
abstract class PanPageCallback extends ActivityCallback {
    /**
     * This is the fragment's own list, passed in by the subclass. It is cleared and refilled in
     * place, never replaced.
     */
    private final ArrayList<HashMap<String, Object>> listmap;
    private final FragmentPanBinding viewBinding;
    private final String host;

    PanPageCallback(ArrayList<HashMap<String, Object>> listmap, FragmentPanBinding viewBinding, String host) {
        this.listmap = listmap;
        this.viewBinding = viewBinding;
        this.host = host;
    }

    /** Receives the clicks on the result rows; it is given this callback. */
    abstract BaseAdapter.OnItemClickListener itemClickListener();

    @Override
    public void onSuccess(Object response) {
        String body=(String)response;

        // The refresh indicator is stopped before parsing, so it also ends when
        // parsing throws.
        viewBinding.getRoot().finishRefresh(true);

        // A missing marker or null result from the parsing below is caught here
        // and only printed, so the list stays as it was after the clear.
        try {

            listmap.clear();

            //截取文本
            String res1=AppDialogUtil.substringBetween(body,"</van-dropdown-menu>","<div>");

            // This is the text from the first "<van-row>" on. When it is empty, the page has no
            // results.
            String res2=AppDialogUtil.substringBetween(res1,"<van-row>","");
            // Each piece between "<van-row>" markers is one result row holding the
            // image, title, link and time.
            String[] returnText=res2.split("<van-row>");

            // Empty text means no results: the adapter is removed, and the list stays empty after
            // the clear.
            if (res2.isEmpty()) {
                viewBinding.rv.setAdapter(null);
            } else {
                for (int i = 0; i< returnText.length; i++){
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // Thumbnail paths are relative to the drive's host, e.g. "/a.jpg" becomes host
                    // + "/a.jpg".
                    map.put("img",host+AppDialogUtil.substringBetween(returnText[i],"thumb=\"","\""));//截取图片
                    map.put("name",AppDialogUtil.substringBetween(returnText[i],"<template #title>","</template>").replace("red","null"));//截取名字
                    map.put("url",AppDialogUtil.substringBetween(returnText[i],"href=\"","\""));//截取url
                    map.put("time",AppDialogUtil.substringBetween(returnText[i],"<template #bottom>","</template>"));//截取时间
                    listmap.add(map);
                }

                TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
                BaseAdapter adapter = new PanTwoAdapter(listmap);
                // The subclass supplies the listener, and a new one is built on every successful
                // load.
                adapter.setOnItemClickListener(itemClickListener());
                viewBinding.rv.setAdapter(adapter);


            }
        } catch ( JsonParseException | NullPointerException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onFailure(Exception e) {
        // A failed load only stops the indicator; the list and adapter keep the last good result.
        viewBinding.getRoot().finishRefresh(false);

    }
}
