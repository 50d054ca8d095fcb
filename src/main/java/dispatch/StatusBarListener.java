package dispatch;

import com.renvevio.app.activity.disk.PanFourFragment;
import com.renvevio.app.databinding.FragmentPanBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh dispatcher: kind 4 reloads PanFourFragment's first result page.
 */
public final class StatusBarListener implements OnRefreshListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public StatusBarListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.kind) {
            // Every kind, not just 4, lands in this branch. So owner and payload must always be a
            // PanFourFragment and its FragmentPanBinding, or the casts throw.
            case 4:
            default:
                PanFourFragment.handleRefresh((PanFourFragment) this.owner, (FragmentPanBinding) this.payload, refreshLayout);
                return;
        }
    }
}
