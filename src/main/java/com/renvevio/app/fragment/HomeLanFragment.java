/*
 * Builds a tabbed page of lists from the shared FirstActivity.lanzou entries. Each entry becomes
 * one LanAppListFragment page in a ViewPager2 plus a matching tab title, and TabLayoutMediator
 * links the tab strip to the pager. Titles come from FirstActivity.config, and the icon card leads
 * to the search screen.
 */
package com.renvevio.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.MapValues;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.SearchLanActivity;
import com.renvevio.app.activity.ToolPageClickDispatcherV2;
import com.renvevio.app.adapter.ViewPager2Adapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentHomeLanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import listeners.TabTitleStrategy;
import com.google.gson.reflect.TypeToken;

public class HomeLanFragment extends BaseFragment<FragmentHomeLanBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ViewPager2Adapter mAdapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeLanBinding binding, FragmentActivity context) {
        MapValues.setText(FirstActivity.config, "界面二标题", binding.title);
        MapValues.setText(FirstActivity.config, "界面二副标题", binding.subtitle);
        binding.iconCard.setOnClickListener(new ToolPageClickDispatcherV2(20, this));

        try {
            ArrayList<Fragment> list = new ArrayList<>();
            ArrayList<String> tabTitle = new ArrayList<>();
            for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
                // The pinned ("置顶") value is written back to JSON and parsed again, which turns
                // whatever Gson produced for it into an ArrayList of HashMap. A missing value
                // becomes "null" and parses to null. Missing link or title keys become the text
                // "null" through String.valueOf.
                list.add(new LanAppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get("链接")), i, new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get("置顶")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType())));
                tabTitle.add(String.valueOf(FirstActivity.lanzou.get(i).get("标题")));
            }
            mAdapter = new ViewPager2Adapter(this.context, list);
            binding.viewpager.setAdapter(mAdapter);
            // Keeps every page alive at once. With an empty lanzou list the limit would be 0,
            // which ViewPager2 rejects with an exception; that exception lands in the catch below
            // and leaves the tabs unattached.
            binding.viewpager.setOffscreenPageLimit(list.size());
            // Titles are indexed by pager position, so tabTitle and the page list must stay the
            // same length, which the shared loop above ensures.
            new TabLayoutMediator(binding.tabs, binding.viewpager, new TabTitleStrategy(12, tabTitle)).attach();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Called by the tab configuration strategy to label each tab
    public static void setTabTitle(List<String> tabTitle, TabLayout.Tab tab, int position) {
        tab.setText(tabTitle.get(position));
    }

    public void openSearch(View view) {
        // Starts the search screen with no extras, so it gets no state from this page.
        Intent intent = new Intent(context, SearchLanActivity.class);
        startActivity(intent);
    }

    // Static forwarder for ToolPageClickDispatcherV2 (kind 20)
    public static void openSearch(HomeLanFragment f, View v) { f.openSearch(v); }
}
