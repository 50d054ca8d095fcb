package dispatch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renvevio.app.activity.movie.fragment.MovieFragment;
import com.renvevio.app.databinding.FragmentMovieBinding;

/**
 * Pull-to-refresh listener of MovieFragment: reloads its first page.
 */
public final class FragmentRefreshListener implements OnRefreshListener {
    public final Object owner;
    public final Object payload;

    public FragmentRefreshListener(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // owner and payload are stored as Object and cast here. Anything other than a
        // MovieFragment and its FragmentMovieBinding throws ClassCastException on the first
        // refresh.
        MovieFragment.dispatchRefresh((MovieFragment) this.owner, (FragmentMovieBinding) this.payload, refreshLayout);
    }
}
