/*
 * Builds a search screen with three tabbed result fragments in a ViewPager2 and one text field
 * whose query is sent to all three at once. initActivity sets up the immersive bars, the toolbar,
 * the pager, the tab mediator and the listeners in a single pass. The static handle methods expose
 * the private handlers for back, tab titles, fab insets and search to listener classes that are
 * built with a reference to this activity. titles and fragments are filled in matching order, so a
 * tab position indexes both lists. A search refreshes the fragments only when the input is
 * non-empty and AppDialogUtil.isSearchBlocked returns false.
 */
package com.renvevio.app.activity.disk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.activity.ClickRouter;
import com.renvevio.app.adapter.ViewPager2Adapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDiskSearchBinding;

import java.util.ArrayList;
import java.util.List;

import app.info.AppDialogUtil;
import app.listeners.ActionHandler;
import listeners.PixelTransform;
import app.ui.CopyClickListener;

public class DiskSearchActivity extends BaseActivity<ActivityDiskSearchBinding> {
    /**
     * Filled in the same order as titles; ViewPager2Adapter receives this list, so tab n shows
     * fragments.get(n) labelled titles.get(n).
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();

    /**
     * Kept as typed fields alongside the list so that onSearchClick can call refresh on each
     * fragment directly.
     */
    private PanTwoFragment panTwoFragment;
    private PanThreeFragment panThreeFragment;
    private PanFourFragment panFourFragment;


    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // uiMode 33: night mode on a normal-type device
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Exact equality with 33 selects light icons; every other uiMode value gives dark
        // status-bar text and dark navigation icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("网盘搜索");
        binding.ctl.setSubtitle("阿里百度夸克网盘资源搜索");
        binding.toolbar.setNavigationOnClickListener(new ClickRouter(17, DiskSearchActivity.this));
        ViewUtils.doOnApplyWindowInsets(binding.fab,new ActionHandler(6, DiskSearchActivity.this));
        titles.add("阿里云盘");
        titles.add("百度云盘");
        titles.add("夸克网盘");
        panTwoFragment = new PanTwoFragment();
        panThreeFragment = new PanThreeFragment();
        panFourFragment = new PanFourFragment();
        fragments.add(panTwoFragment);
        fragments.add(panThreeFragment);
        fragments.add(panFourFragment);
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        // With three pages, a limit of 2 keeps both other pages alive around whichever page is
        // shown, so no fragment is torn down when the user swipes between tabs.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(viewPager2Adapter);
        // attach needs the pager adapter to be set already, which is why this call follows
        // setAdapter; the PixelTransform passed here is the strategy that configures each tab.
        new TabLayoutMediator(binding.tab, binding.viewpager, new PixelTransform(2, DiskSearchActivity.this)).attach();
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears any "input empty" error set by onSearchClick as soon as the text changes.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.fab.setOnClickListener(new CopyClickListener(21, DiskSearchActivity.this));
    }
    private void onBackClick(
            final View view
    ) {
        onBackPressed();
    }

    /**
     * Sets every fab margin to 20dp and adds the bottom system-window inset to the bottom margin,
     * then returns the insets unconsumed so other views still receive them.
     */
    private WindowInsetsCompat applyFabInsets(
            final View fab,
            final WindowInsetsCompat windowInsets,
            final ViewUtils.RelativePadding initialPadding
    ) {
        final var layoutParams = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        // Example: with a 48px navigation bar at density 2.0, the bottom margin is 48 + 40 = 88px
        // and the other three margins are 40px.
        layoutParams.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), windowInsets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
        return windowInsets;
    }

    private void setTabTitle(
            final TabLayout.Tab tab,
            final int position
    ) {
        // position comes from the tab mediator and indexes titles, so it is valid from 0 to 2.
        tab.setText(titles.get(position));
    }

    private void onSearchClick(
            final View view
    ) {
        // String.valueOf turns a null Editable into the text "null", which is not empty, so the
        // error appears only when the field exists and is empty.
        if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))){
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError("输入不能为空");
        }else{
            // When isSearchBlocked returns true, the click does nothing further: no request is
            // sent and no error is shown.
            if (!AppDialogUtil.isSearchBlocked()){
                // The raw text is passed on; PanFourFragment.refresh, for example, URL-encodes it
                // itself and triggers its own refresh.
                panTwoFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                panThreeFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                panFourFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
            }
        }
    }

    // Static entry points used by the shared listener classes
    public static void handleSearchClick(DiskSearchActivity activity, View view) {
        activity.onSearchClick(view);
    }

    public static void handleTabTitle(DiskSearchActivity activity, TabLayout.Tab tab, int position) {
        activity.setTabTitle(tab, position);
    }

    public static WindowInsetsCompat handleFabInsets(DiskSearchActivity activity, View view, WindowInsetsCompat windowInsets,
            ViewUtils.RelativePadding initialPadding) {
        return activity.applyFabInsets(view, windowInsets, initialPadding);
    }

    public static void handleBackClick(DiskSearchActivity activity, View view) {
        activity.onBackClick(view);
    }

}
