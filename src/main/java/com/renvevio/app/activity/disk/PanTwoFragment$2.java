package com.renvevio.app.activity.disk;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.JsonParseException;
import com.renvevio.app.activity.MultiCallbackListener;
import com.renvevio.app.adapter.PanTwoAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.FragmentPanBinding;

import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ActivityCallback;

/**
 * PanTwoFragment's first-page callback: fills the result list from the scraped page; the list's item clicks
 * and the detail dialog's buttons reach the fragment through {@link #this$0}.
 */
public class PanTwoFragment$2 extends ActivityCallback {
    public final PanTwoFragment this$0;
    private final FragmentPanBinding viewBinding;

    public PanTwoFragment$2(PanTwoFragment fragment, FragmentPanBinding viewBinding) {
        this.this$0 = fragment;
        this.viewBinding = viewBinding;
    }

    @Override
    public void onSuccess(Object response) {
        String body=(String)response;

        // The refresh indicator is stopped before parsing, so it also ends when
        // parsing throws.
        viewBinding.getRoot().finishRefresh(true);

        // A missing marker or null result from the parsing below is caught here
        // and only printed, so the list stays as it was after the clear.
        try {

            this$0.listmap.clear();

            //截取文本
            String res1=AppDialogUtil.substringBetween(body,"</van-dropdown-menu>","<div>");

            String res2=AppDialogUtil.substringBetween(res1,"<van-row>","");
            // Each piece between "<van-row>" markers is one result row holding the
            // image, title, link and time.
            String[] returnText=res2.split("<van-row>");

            if (returnText.length == 0) {

            } else {
                for (int i = 0; i< returnText.length; i++){
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("img","https://www.maoliyun.com"+AppDialogUtil.substringBetween(returnText[i],"thumb=\"","\""));//截取图片
                    map.put("name",AppDialogUtil.substringBetween(returnText[i],"<template #title>","</template>").replace("red","null"));//截取名字
                    map.put("url",AppDialogUtil.substringBetween(returnText[i],"href=\"","\""));//截取url
                    map.put("time",AppDialogUtil.substringBetween(returnText[i],"<template #bottom>","</template>"));//截取时间
                    this$0.listmap.add(map);
                }

                TransitionManager.beginDelayedTransition(((FragmentPanBinding) viewBinding).rv, new AutoTransition());
                BaseAdapter adapter = new PanTwoAdapter(this$0.listmap);
                // Here "this" is this callback, not the fragment.
                adapter.setOnItemClickListener(new MultiCallbackListener(4, this));
                ((FragmentPanBinding) viewBinding).rv.setAdapter(adapter);


            }
        } catch ( JsonParseException | NullPointerException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onFailure(Exception e) {
        viewBinding.getRoot().finishRefresh(false);

    }
}
