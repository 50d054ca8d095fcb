package com.renvevio.app.activity.movie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.movie.fragment.MovieSearchFragment;
import com.renvevio.app.adapter.ViewPager2Adapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMovieSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import app.ui.ToolClickListener;
import com.renvevio.app.activity.MapListTypeToken12;
import toast.ToastUtils;

/**
 * Screen "影视搜索": searches the extra name on every MacCMS source of config 影视大全接口 ({标题, 接口}), one tab and
 * MovieSearchFragment per source; the search icon searches them all again for the typed name.
 */
public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {

    /**
     * Holds every page fragment in tab order, so a new search can reach each one, not only the
     * visible page.
     */
    private final ArrayList<MovieSearchFragment> fragments = new ArrayList<>();

    public static void search(MovieSearchActivity activity, View view) {
        // String.valueOf copes with a null Editable, and trimming makes blank input count as
        // empty.
        String name = String.valueOf(activity.binding.textInputEditText.getText()).trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText(activity.context, "请输入影视名称").show();
            return;
        }
        AppDialogUtil.hideKeyboard(activity);
        activity.binding.ctl.setSubtitle(name);
        for (MovieSearchFragment fragment : activity.fragments) {
            // A page not shown yet reads the name from its arguments when it is created.
            fragment.requireArguments().putString("string", name);
            // Only pages whose view already exists are refreshed now; the others read the new name
            // from their arguments.
            if (fragment.binding != null) {
                fragment.refresh(name);
            }
        }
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
        // The name may be null or "" (the search button passes ""). The field and subtitle then
        // stay empty, and every page gets it as given.
        String name = getIntent().getStringExtra("name");
        binding.ctl.setTitle("影视搜索");
        binding.ctl.setSubtitle(name);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.textInputEditText.setText(name);
        binding.textInputLayout.setEndIconOnClickListener(new ToolClickListener(17, this));
        // Round-tripping the config value through JSON yields typed maps of {标题, 接口}.
        ArrayList<HashMap<String, Object>> sources = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get("影视大全接口")),
                new MapListTypeToken12().getType());
        ArrayList<Fragment> pages = new ArrayList<>();
        for (HashMap<String, Object> source : sources) {
            MovieSearchFragment fragment = new MovieSearchFragment();
            Bundle args = new Bundle();
            args.putString("url", String.valueOf(source.get("接口")));
            args.putString("string", name);
            fragment.setArguments(args);
            fragments.add(fragment);
            pages.add(fragment);
        }
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, pages));
        new TabLayoutMediator(binding.tabs, binding.viewpager,
                (tab, position) -> tab.setText(String.valueOf(sources.get(position).get("标题")))).attach();
    }
}
