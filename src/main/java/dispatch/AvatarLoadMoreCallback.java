package dispatch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.renvevio.app.fragment.AvatarFragament;
import com.renvevio.app.databinding.FragmentAvatarBinding;

/**
 * Load-more listener of AvatarFragament: loads its next page of avatars.
 */
public final class AvatarLoadMoreCallback implements OnLoadMoreListener {
    public final Object owner;
    public final Object payload;

    public AvatarLoadMoreCallback(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // owner and payload are stored as Object and cast here. Anything other than an
        // AvatarFragament and its FragmentAvatarBinding throws ClassCastException on the first
        // load-more.
        AvatarFragament.loadMore((AvatarFragament) this.owner, (FragmentAvatarBinding) this.payload, refreshLayout);
    }
}
