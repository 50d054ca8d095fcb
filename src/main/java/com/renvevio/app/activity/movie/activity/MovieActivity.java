package com.renvevio.app.activity.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.activity.ActivityClickListener;
import com.renvevio.app.activity.MenuClickListener;
import com.renvevio.app.activity.movie.fragment.MovieFragment;
import com.renvevio.app.adapter.ViewPager2Adapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMovieBinding;

import java.util.ArrayList;

import app.listeners.ViewActionHandler;

/**
 * Screen "影视大全" (海量影视免费看): one tab per Douban list (a MovieFragment paging by the "页数" offset); a film
 * opens MovieSearchActivity with its title, and the search button opens it to type a name.
 */
public class MovieActivity extends BaseActivity<ActivityMovieBinding> {

    /**
     * String.format fills type and tag. "页数" stays literal as the marker for the page offset, and
     * each request asks for 30 items.
     */
    private static final String LIST = "https://movie.douban.com/j/search_subjects?type=%s&tag=%s&page_limit=30&page_start=页数";

    /**
     * Each row is {tab title, type, tag}. The row order is the tab and page order, and setTabTitle
     * indexes this array by position.
     */
    private static final String[][] TABS = {{"热门电影", "movie", "热门"}, {"高分电影", "movie", "豆瓣高分"}, {"热门剧集", "tv", "热门"}};

    public static void onBackClick(MovieActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void openSearch(MovieActivity activity, View view) {
        // Passes an empty name, so the search screen opens with an empty field.
        activity.startActivity(new Intent(activity.context, MovieSearchActivity.class).putExtra("name", ""));
    }

    /**
     * The position always lies within TABS, because there is one fragment per row.
     */
    public static void setTabTitle(MovieActivity activity, TabLayout.Tab tab, int position) {
        tab.setText(TABS[position][0]);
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
        binding.ctl.setTitle("影视大全");
        binding.ctl.setSubtitle("海量影视免费看");
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(12, this));
        binding.search.setOnClickListener(new MenuClickListener(16, this));
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String[] tab : TABS) {
            MovieFragment fragment = new MovieFragment();
            Bundle args = new Bundle();
            // For example, the first tab gets type=movie&tag=热门.
            args.putString("url", String.format(LIST, tab[1], tab[2]));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
        new TabLayoutMediator(binding.tabs, binding.viewpager, new ViewActionHandler(0, this)).attach();
    }
}
