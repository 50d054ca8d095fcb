/*
 * Feeds a fixed list of fragments to a FragmentPagerAdapter. The page count and each page come
 * straight from that list, and titles come from an optional tab list indexed in parallel.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private List<String> tab;

    public PagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Passes null for tab, which makes getPageTitle fall back to the superclass.
        this(fm, fragments, null);
    }

    /**
     * tab must line up with fragments by index. getPageTitle reads it with the same position, so a
     * shorter tab list throws IndexOutOfBoundsException.
     */
    public PagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> tab) {
        super(fm);
        this.fragments = fragments;
        this.tab = tab;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (tab != null) {
            return tab.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }
}
