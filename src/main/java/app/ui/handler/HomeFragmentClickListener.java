/*
 * Sends a click to one of two static HomeFragment methods, chosen by the index fixed at
 * construction, with the stored fragment and clicked view.
 */
package app.ui.handler;

import android.view.View;

import com.renvevio.app.fragment.HomeFragment;

/**
 * HomeFragment 的 setOnClickListener lambda 替代品。
 */
public final class HomeFragmentClickListener implements View.OnClickListener {

    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only 0 selects openShortVideo; every other index, such as 2, goes to openStickerSearch.
        switch (index) {
            case 0: HomeFragment.openShortVideo(fragment, v); break;
            default: HomeFragment.openStickerSearch(fragment, v); break;
        }
    }
}
