/*
 * Tab listener that, on selection, calls VideoDetailsActivity.updateListmap with the owning
 * activity, the title fixed at construction and the selected tab's text. Unselect and reselect do
 * nothing, so tapping the current tab again triggers no update.
 */
package com.renvevio.app.activity;

import com.google.android.material.tabs.TabLayout;

public final class VideoTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final VideoDetailsActivity$2 callback;
    /**
     * Passed unchanged on every selection, so each listener instance serves a single title.
     */
    public final String tabTitle;

    public VideoTabSelectedListener(VideoDetailsActivity$2 callback, String tabTitle) {
        this.callback = callback;
        this.tabTitle = tabTitle;
    }

    @Override
    public final void onTabSelected(
            TabLayout.Tab tab) {
        final VideoDetailsActivity activity = this.callback.this$0;
        final String tabTitle     = this.tabTitle;
        // tab.getText() is passed as text through String.valueOf, whatever its type.
        VideoDetailsActivity.updateListmap(activity, tabTitle,
                                           String.valueOf(tab.getText()));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }


}
