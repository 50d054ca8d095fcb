/*
 * Routes a click to a static HomeFragment method chosen by the index fixed at construction,
 * passing the stored fragment and the clicked view.
 */
package app.ui.handler;

import android.view.View;

import com.renvevio.app.fragment.HomeFragment;

/**
 * HomeFragment 的 setOnClickListener lambda 替代品。
 */
public final class HomeButtonClickListener implements View.OnClickListener {

    public final int index;
    public final HomeFragment fragment;

    public HomeButtonClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only 0 selects openSearch; any other value, such as 1, falls through to openWallpaper.
        switch (index) {
            case 0: HomeFragment.openSearch(fragment, v); break;
            default: HomeFragment.openWallpaper(fragment, v); break;
        }
    }
}
