package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.fragment.HomeOneFragment;

import java.util.List;

/**
 * Tab configuration strategy of the app-store page: forwards to HomeOneFragment.setTabTitle.
 */
public final class TitleTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List titles;

    public TitleTabStrategy(List titles) {
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Called by TabLayoutMediator for each tab as it attaches; position is the zero-based tab
        // index.
        HomeOneFragment.setTabTitle(this.titles, tab, position);
    }
}
