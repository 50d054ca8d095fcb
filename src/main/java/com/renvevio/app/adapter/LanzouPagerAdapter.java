package com.renvevio.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the home tabs (software categories, notice categories): the given fragments in order, hosted by the
 * given activity's fragment manager.
 */
public class LanzouPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public LanzouPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        // The list is kept, not copied, so later changes to it change the pages.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pages follow list order; a position past the end throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
