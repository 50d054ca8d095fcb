package dispatch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.renvevio.app.activity.movie.fragment.MovieSearchFragment;
import com.renvevio.app.databinding.FragmentMovieBinding;

/**
 * Load-more listener of MovieSearchFragment: loads its next result page.
 */
public final class SearchLoadMoreListener implements OnLoadMoreListener {
    public final Object owner;
    public final Object payload;

    public SearchLoadMoreListener(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // owner and payload are stored as Object and cast here. Anything other than a
        // MovieSearchFragment and its FragmentMovieBinding throws ClassCastException on the first
        // load-more.
        MovieSearchFragment.dispatchLoadMore((MovieSearchFragment) this.owner, (FragmentMovieBinding) this.payload, refreshLayout);
    }
}
