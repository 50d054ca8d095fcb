package listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Tab configuration strategy of the avatar screen (kind 1): tab i is labelled with title i.
 */
public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final List titles;

    public TabTitleConfigurator(int kind, List titles) {
        this.kind = kind;
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // titles needs an entry for every tab position, or get throws IndexOutOfBoundsException;
        // null entries show as "null".
        tab.setText(String.valueOf(this.titles.get(position)));
    }
}
