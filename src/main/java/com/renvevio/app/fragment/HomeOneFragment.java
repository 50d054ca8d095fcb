/*
 * Builds a home page from data held in static fields of FirstActivity: a title and subtitle from
 * its config map, a ViewPager2 with tabs and one AppListFragment per entry of FirstActivity.app,
 * and four banners fed from rjbanner1 to rjbanner4. The pager and the banners are set up in
 * separate try blocks, so an exception in one is only printed and the other still runs. The static
 * openSearch and setTabTitle wrap private behaviour for callers that hold only the fragment or the
 * title list.
 */
package com.renvevio.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.ConfigTextUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.SearchActivity;
import com.renvevio.app.adapter.Banner2Adapter;
import com.renvevio.app.adapter.LanzouPagerAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentHomeOneBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.TitleTabStrategy;
import model.BannerItem;
import ui.IndexedClickListener;

public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onInitView(Bundle state, FragmentHomeOneBinding homeBinding, FragmentActivity parentActivity) {
        homeBinding.iconCard.setOnClickListener(new IndexedClickListener(19, this));
        ConfigTextUtil.setConfigText(FirstActivity.config, "界面二标题", homeBinding.title);
        ConfigTextUtil.setConfigText(FirstActivity.config, "界面二副标题", homeBinding.subtitle);

        try {
            // 初始化 ViewPager
            ArrayList<Fragment> pages = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            // ViewPager2 rejects a limit below 1 other than its default marker. An empty
            // FirstActivity.app therefore throws here, and the catch leaves the pager without an
            // adapter or tabs. With N entries every page is kept alive, so 5 entries keep all 5
            // fragments built.
            homeBinding.viewpager.setOffscreenPageLimit(FirstActivity.app.size());
            for (int i = 0; i < FirstActivity.app.size(); i++) {
                // Each page is built from the entry's "类别" value. String.valueOf turns a missing
                // key into the text "null" rather than failing, so a malformed entry still yields
                // a page and a tab.
                pages.add(new AppListFragment(String.valueOf(FirstActivity.app.get(i).get("类别"))));
                // titles stays index-aligned with pages, so tab i is labelled titles.get(i) for
                // page i.
                titles.add(String.valueOf(FirstActivity.app.get(i).get("标题")));
            }
            // The adapter has to be set before TabLayoutMediator.attach(), which throws if the
            // pager has no adapter yet.
            LanzouPagerAdapter adapter = new LanzouPagerAdapter(requireActivity(), pages);
            homeBinding.viewpager.setAdapter(adapter);
            new TabLayoutMediator(homeBinding.tabs, homeBinding.viewpager, new TitleTabStrategy(titles)).attach();
        } catch (Exception e) {
            // Errors are only logged, and the banners below are still built.
            e.printStackTrace();
        }
        try{
            //banner
            ArrayList<BannerItem> data1 = new ArrayList<>();
            // Each rjbanner list becomes BannerItem objects carrying the entry's image, link and
            // title as strings, and an absent key becomes "null". The four blocks repeat this for
            // banner1 to banner4 in turn. An empty list never enters its loop, so that banner is
            // never given an adapter or data.
            for (int i = 0; i < FirstActivity.rjbanner1.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.image = String.valueOf(FirstActivity.rjbanner1.get(i).get("图片"));
                bannerItem.link =  String.valueOf(FirstActivity.rjbanner1.get(i).get("链接"));
                bannerItem.title = String.valueOf(FirstActivity.rjbanner1.get(i).get("标题"));
                data1.add(bannerItem);
                homeBinding.banner1.setAdapter(new Banner2Adapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(data1);
            }
            ArrayList<BannerItem> data2 = new ArrayList<>();
            for (int i = 0; i < FirstActivity.rjbanner2.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.image = String.valueOf(FirstActivity.rjbanner2.get(i).get("图片"));
                bannerItem.link =  String.valueOf(FirstActivity.rjbanner2.get(i).get("链接"));
                bannerItem.title = String.valueOf(FirstActivity.rjbanner2.get(i).get("标题"));
                data2.add(bannerItem);
                homeBinding.banner2.setAdapter(new Banner2Adapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(data2);
            }
            ArrayList<BannerItem> data3 = new ArrayList<>();
            for (int i = 0; i < FirstActivity.rjbanner3.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.image = String.valueOf(FirstActivity.rjbanner3.get(i).get("图片"));
                bannerItem.link =  String.valueOf(FirstActivity.rjbanner3.get(i).get("链接"));
                bannerItem.title = String.valueOf(FirstActivity.rjbanner3.get(i).get("标题"));
                data3.add(bannerItem);
                homeBinding.banner3.setAdapter(new Banner2Adapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(data3);
            }
            ArrayList<BannerItem> data4 = new ArrayList<>();
            for (int i = 0; i < FirstActivity.rjbanner4.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.image = String.valueOf(FirstActivity.rjbanner4.get(i).get("图片"));
                bannerItem.link =  String.valueOf(FirstActivity.rjbanner4.get(i).get("链接"));
                bannerItem.title = String.valueOf(FirstActivity.rjbanner4.get(i).get("标题"));
                data4.add(bannerItem);
                homeBinding.banner4.setAdapter(new Banner2Adapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(data4);
            }
        }catch (Exception e){
            // The four banner blocks share this one try, so an exception in an earlier block skips
            // every later banner.
            e.printStackTrace();
        }
    }

    @Override
    public void onShow() {
        // Moves the root from 120 px below its place up to 0 while fading it from transparent to
        // opaque. Both animators run at the same time for 1000 ms.
        ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120f, 0f).setDuration(1000).start();
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f).setDuration(1000).start();
    }

    private void startSearchActivity(View v) {
        // context comes from BaseFragment, and the View argument plays no part in the launch.
        Intent intent = new Intent(context, SearchActivity.class);
        startActivity(intent);
    }

    // 供外部点击监听调用
    public static void openSearch(HomeOneFragment fragment, View view) {
        fragment.startSearchActivity(view);
    }

    // 供标签配置调用，设置标签标题
    public static void setTabTitle(List list, TabLayout.Tab tab, int position) {
        // The element at position is cast to CharSequence. The list must therefore hold strings or
        // other CharSequences and have more than position items, or the get or the cast throws.
        tab.setText((CharSequence) list.get(position));
    }

    @Override
    public void lazyLoad() {
        // Runs the same slide-and-fade as onShow, so either entry point ends with the root at rest
        // and fully opaque.
        ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120f, 0f).setDuration(1000).start();
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f).setDuration(1000).start();
    }

    @Override
    public void onHidden() {
    }
}
