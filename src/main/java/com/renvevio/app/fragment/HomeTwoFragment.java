package com.renvevio.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.renvevio.app.R;
import com.renvevio.app.activity.SearchToolActivity;
import com.renvevio.app.activity.ToolsActivity;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentHomeTwoBinding;

import app.dialog.ChipLauncher;

/**
 * Home page of all tools: the seven chip sections of ToolsActivity as a fragment. Each section's
 * expanded state is stored in the "sp" preferences under the keys "1" to "7", shared with
 * ToolsActivity; a chip opens its tool, the toolbar's 搜索工具 opens SearchToolActivity.
 */
public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    /** Header cards and, at the same index, the section they open and close and its arrow. */
    private static View[][] sections(FragmentHomeTwoBinding b) {
        return new View[][]{
                {b.one, b.oneCard, b.oneGo}, {b.two, b.twoCard, b.twoGo}, {b.three, b.threeCard, b.threeGo},
                {b.four, b.fourCard, b.fourGo}, {b.five, b.fiveCard, b.fiveGo}, {b.six, b.sixCard, b.sixGo},
                {b.seven, b.sevenCard, b.sevenGo}};
    }

    /** Toggles the section whose header card v is; a view that heads no section changes nothing. */
    private static void toggleSection(HomeTwoFragment fragment, FragmentHomeTwoBinding b, View v) {
        View[][] all = sections(b);
        for (int i = 0; i < all.length; i++) {
            if (all[i][0] == v) {
                fragment.showOrHide(all[i][1], all[i][2], String.valueOf(i + 1));
                return;
            }
        }
    }

    public static void onBindingButtonClick(HomeTwoFragment fragment, FragmentHomeTwoBinding b, View v) {
        toggleSection(fragment, b, v);
    }

    public static void onBindingClick(HomeTwoFragment fragment, FragmentHomeTwoBinding b, View v) {
        toggleSection(fragment, b, v);
    }

    public static void onButtonClick(HomeTwoFragment fragment, FragmentHomeTwoBinding b, View v) {
        toggleSection(fragment, b, v);
    }

    public static void onSectionHeaderClick(HomeTwoFragment fragment, FragmentHomeTwoBinding b, View v) {
        toggleSection(fragment, b, v);
    }

    /** Opens the tool named by the chip's text. */
    public static void onChipClick(HomeTwoFragment fragment, Chip chip, View v) {
        ChipLauncher.launch(fragment.context, String.valueOf(chip.getText()));
    }

    /** 搜索工具 opens the tool search; the click is never reported as handled, as in ToolsActivity. */
    public static boolean onMenuItemSelected(HomeTwoFragment fragment, MenuItem item) {
        if ("搜索工具".contentEquals(item.getTitle())) {
            fragment.startActivity(new Intent(fragment.context, SearchToolActivity.class));
        }
        return false;
    }

    private void initChipGroup(ChipGroup group, String[] strings) {
        for (String str : strings) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip_accent, group, false);
            chip.setText(str);
            chip.setOnClickListener(v -> onChipClick(this, chip, v));
            group.addView(chip);
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity) {
        binding.ctl.setTitle("全部工具");
        binding.ctl.setSubtitle("汇聚超多实用工具");
        initChipGroup(binding.oneGroup, ToolsActivity.title1);
        initChipGroup(binding.twoGroup, ToolsActivity.title2);
        initChipGroup(binding.threeGroup, ToolsActivity.title3);
        initChipGroup(binding.fourGroup, ToolsActivity.title4);
        initChipGroup(binding.fiveGroup, ToolsActivity.title5);
        initChipGroup(binding.sixGroup, ToolsActivity.title6);
        initChipGroup(binding.sevenGroup, ToolsActivity.title7);
        View[][] all = sections(binding);
        for (int i = 0; i < all.length; i++) {
            restore(all[i][1], all[i][2], String.valueOf(i + 1));
            all[i][0].setOnClickListener(v -> toggleSection(this, binding, v));
        }
        binding.toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(this, item));
    }

    @Override
    public void lazyLoad() {
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    /** Opens or closes one section with the arrow turning 0/90 degrees, and stores the new state. */
    private void showOrHide(View view, View go, String key) {
        boolean open = view.getVisibility() != View.VISIBLE;
        TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
        ObjectAnimator animator = ObjectAnimator.ofFloat(go, "rotation", open ? 0 : 90, open ? 90 : 0);
        animator.setDuration(400);
        animator.start();
        view.setVisibility(open ? View.VISIBLE : View.GONE);
        prefs().edit().putBoolean(key, open).apply();
    }

    /** Sets a section to its stored state (open when never stored) without animating. */
    private void restore(View view, View go, String key) {
        boolean open = prefs().getBoolean(key, true);
        view.setVisibility(open ? View.VISIBLE : View.GONE);
        go.setRotation(open ? 90 : 0);
    }
}
