/*
 * Builds a tabbed page from FirstActivity.gong, with one InformListFragment per entry, plus a
 * single banner fed from tzbanner. Title and subtitle text come from the shared config map. The
 * pager and the banner are set up in separate try blocks, so an exception in one is printed and
 * the other still runs.
 */
package com.renvevio.app.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;

import androidx.appcompat.widget.ConfigTextUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.adapter.Banner2Adapter;
import com.renvevio.app.adapter.LanzouPagerAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentHomeXianbaoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.ItemClickListener;
import model.BannerItem;

public class HomeXianbaoFragment extends BaseFragment<FragmentHomeXianbaoBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onInitView(Bundle state, FragmentHomeXianbaoBinding homeBinding, FragmentActivity parentActivity) {
        ConfigTextUtil.setConfigText(FirstActivity.config, "界面三标题", homeBinding.title);
        ConfigTextUtil.setConfigText(FirstActivity.config, "界面三副标题", homeBinding.subtitle);

        try {
            // 初始化 ViewPager
            ArrayList<Fragment> pages = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            // An empty gong list gives a limit of 0, which ViewPager2 rejects with an exception.
            // The catch then leaves the page without an adapter or tabs.
            homeBinding.viewpager.setOffscreenPageLimit(FirstActivity.gong.size());
            for (int i = 0; i < FirstActivity.gong.size(); i++) {
                // A missing "类别" or "标题" key becomes the text "null" through String.valueOf
                // instead of failing.
                pages.add(new InformListFragment(String.valueOf(FirstActivity.gong.get(i).get("类别"))));
                titles.add(String.valueOf(FirstActivity.gong.get(i).get("标题")));
            }
            LanzouPagerAdapter adapter = new LanzouPagerAdapter(requireActivity(), pages);
            homeBinding.viewpager.setAdapter(adapter);
            // titles stays index-aligned with pages, so tab i is labelled titles.get(i).
            new TabLayoutMediator(homeBinding.tabs, homeBinding.viewpager, new ItemClickListener(4, titles)).attach();
        } catch (Exception e) {
            // Only logged, and the banner block below still runs.
            e.printStackTrace();
        }
        try{
            //banner
            ArrayList<BannerItem> data1 = new ArrayList<>();
                // If tzbanner is empty the loop body never runs, so the banner is never given an
                // adapter or data.
                for (int i = 0; i < FirstActivity.tzbanner.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.image = String.valueOf(FirstActivity.tzbanner.get(i).get("图片"));
                bannerItem.link =  String.valueOf(FirstActivity.tzbanner.get(i).get("链接"));
                bannerItem.title = String.valueOf(FirstActivity.tzbanner.get(i).get("标题"));
                data1.add(bannerItem);
                homeBinding.banner.setAdapter(new Banner2Adapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(data1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 供标签配置调用，设置标签标题
    public static void setTabTitle(List list, TabLayout.Tab tab, int position) {
        // The element at position must be a CharSequence, and the list must have more than
        // position items, or the get or the cast throws.
        tab.setText((CharSequence) list.get(position));
    }

    @Override
    public void onShow() {
        // Slides the root from 120 px below its place up to 0 and fades it in, both over 1000 ms.
        // lazyLoad repeats the same pair.
        ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120f, 0f).setDuration(1000).start();
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f).setDuration(1000).start();
    }

    @Override
    public void lazyLoad() {
        ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120f, 0f).setDuration(1000).start();
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f).setDuration(1000).start();
    }

    @Override
    public void onHidden() {
    }
}
