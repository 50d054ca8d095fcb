package listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.activity.disk.DiskSearchActivity;

/**
 * Tab configuration strategy of the disk search (kind 2): forwards to
 * DiskSearchActivity.handleTabTitle.
 */
public final class PixelTransform implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public PixelTransform(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // kind is not checked, so every call forwards; target must be a DiskSearchActivity or the
        // cast throws.
        DiskSearchActivity.handleTabTitle((DiskSearchActivity) this.target, tab, position);
    }
}
