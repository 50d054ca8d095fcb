/*
 * Shows a screen of video category tabs: it styles the status bar around the toolbar, sets the
 * collapsing title and subtitle from the "name" and "sub" intent extras, then fetches the intent's
 * "url" with the device's default user agent. The fetched text is cut into category blocks, and
 * each block gives one tab title and one VideoListFragment. Request callbacks go to onSuccess or
 * onError, and both dismiss the AppDialogUtil dialog. onSuccess passes any exception to onError,
 * so a bad response ends as a message instead of tabs.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.support.v4.media.LoadingRequest;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.PagerAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideoBinding;
import com.renvevio.app.fragment.VideoListFragment;
import callback.ResultCallback;
import request.HttpRequestBuilder;
import app.info.AppDialogUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VideoActivity extends BaseActivity<ActivityVideoBinding> {
    private ArrayList<Fragment> fragments;
    private PagerAdapter pagerAdapter;
    private ArrayList<String> strings;
    private ArrayList<String> listFl = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionbar = ImmersionBar.with(this);
        immersionbar.titleBar(binding.toolbar);
        immersionbar.statusBarColor(android.R.color.transparent);
        immersionbar.transparentStatusBar();
        // 33 = night mode with the normal UI type: use light bar icons then
        if (getResources().getConfiguration().uiMode == 33) {
            immersionbar.statusBarDarkFont(false);
            immersionbar.navigationBarDarkIcon(false);
        } else {
            immersionbar.statusBarDarkFont(true);
            immersionbar.navigationBarDarkIcon(true);
        }
        immersionbar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.ctl.setSubtitle(getIntent().getStringExtra("sub"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        // The request is sent only when AppDialogUtil reports no load in progress; otherwise
        // nothing is fetched and no tabs are built.
        if (!AppDialogUtil.isLoading()) {
            HttpRequestBuilder request = LoadingRequest.create(context);
            request.url = getIntent().getStringExtra("url");
            // The default user agent is sent because the page is fetched outside a WebView.
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this));
            request.build()
                    .execute(new ResultCallback() {
                        @Override
                        public final void onSuccess(Object object) {
                            VideoActivity.this.onSuccess((String) object);
                        }

                        @Override
                        public final void onError(Exception e) {
                            VideoActivity.this.onError(e);
                        }
                    });

        }
    }

    private void onSuccess(String result) {
        AppDialogUtil.dialog.dismiss();
        // Any parsing or setup failure leaves no tabs and is shown as a message.
        try {
            strings = new ArrayList<>();
            fragments = new ArrayList<>();
            // The start marker already consumes the first "<ty", so no empty block comes first:
            // for example, "<class><ty id="1">A</ty><ty id="2">B</ty></class>" yields the blocks `
            // id="1">A</ty>` and ` id="2">B</ty>`.
            listFl = new ArrayList<>(Arrays.asList(AppDialogUtil.substringBetween(result, "<class><ty", "</class>").split("<ty")));
            for (int i = 0; i < listFl.size(); i++) {
                strings.add(AppDialogUtil.substringBetween(listFl.get(i), "\">", "</ty>").trim());
                // Each fragment gets the base url plus the block id plus "&pg=", so block one
                // gives url + "1&pg="; the fragment is left to append a page number. Titles and
                // fragments share indexes.
                fragments.add(new VideoListFragment(getIntent().getStringExtra("url") + AppDialogUtil.substringBetween(listFl.get(i), "id=\"", "\"") + "&pg="));
            }

            // Animates the layout change as the tabs and pager appear.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, strings);
            binding.viewpager.setAdapter(pagerAdapter);
            binding.tabs.setupWithViewPager(binding.viewpager);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }


    }

    private void onError(Exception e) {
        AppDialogUtil.dialog.dismiss();
        AppDialogUtil.showMessage(context, "", e.toString());
    }

    private void onBackClick(View v) {
        // The toolbar arrow acts exactly like the system back action.
        onBackPressed();

    }

    // Static forwarders for the shared click dispatchers
    public static void onBackClick(VideoActivity activity, View v) { activity.onBackClick(v); }
}
