package listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.fragment.HomeLanFragment;

import java.util.List;

/**
 * Tab configuration strategy of the Lanzou page (kind 12): forwards to HomeLanFragment.setTabTitle.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final List target;

    public TabTitleStrategy(int kind, List target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Passes the whole list and the position; the labelling rules live in setTabTitle.
        HomeLanFragment.setTabTitle(this.target, tab, position);
    }
}
