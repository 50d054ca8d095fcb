package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySearchToolBinding;

import java.util.LinkedHashSet;
import java.util.Set;

import app.dialog.ChipLauncher;
import toast.ToastUtils;

/**
 * Screen "搜索工具" (查找工具箱中的功能). Lists the tools of ToolsActivity whose names contain the typed text; a chip opens the tool.
 */
public class SearchToolActivity extends BaseActivity<ActivitySearchToolBinding> {

    /**
     * Click entry for the search button; the view is ignored and the chip list is rebuilt from
     * whatever text the field holds now.
     */
    public static void handleClick(SearchToolActivity activity, View v) {
        activity.search();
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
        binding.ctl.setTitle("搜索工具");
        binding.ctl.setSubtitle("查找工具箱中的功能");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new ToolPageClickDispatcherV2(13, this));
        // Runs once on open, before anything is typed, so the screen starts with the full list.
        search();
    }

    /**
     * Shows one chip per tool of ToolsActivity whose name contains the typed text (all of them for empty text, each
     * name once); a chip opens its tool the same way as in ToolsActivity.
     */
    private void search() {
        // Trimmed, so spaces around the text do not exclude names; matching is a case-sensitive
        // substring test.
        String keyword = String.valueOf(binding.textInputEditText.getText()).trim();
        // A name listed in more than one group is kept once, in first-seen order, starting with
        // title1.
        Set<String> names = new LinkedHashSet<>();
        for (String[] titles : new String[][]{ToolsActivity.title1, ToolsActivity.title2, ToolsActivity.title3,
                ToolsActivity.title4, ToolsActivity.title5, ToolsActivity.title6, ToolsActivity.title7}) {
            for (String name : titles) {
                if (name.contains(keyword)) {
                    names.add(name);
                }
            }
        }
        // Old chips go first, so repeated searches replace the results instead of stacking them.
        binding.group.removeAllViews();
        for (String name : names) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip_accent, binding.group, false);
            chip.setText(name);
            // The chip's own text is read at click time, so the tool opened is always the name
            // shown.
            chip.setOnClickListener(v -> ChipLauncher.launch(context, String.valueOf(chip.getText())));
            binding.group.addView(chip);
        }
        // The group is already empty from removeAllViews; the toast is the only feedback.
        if (names.isEmpty()) {
            ToastUtils.showToast(context, "没有找到相关工具").show();
        }
    }
}
