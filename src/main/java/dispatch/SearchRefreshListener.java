package dispatch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renvevio.app.activity.movie.fragment.MovieSearchFragment;
import com.renvevio.app.databinding.FragmentMovieBinding;

/**
 * Pull-to-refresh listener of MovieSearchFragment: reloads its first result page.
 */
public final class SearchRefreshListener implements OnRefreshListener {
    public final Object owner;
    public final Object payload;

    public SearchRefreshListener(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The casts assume the owner is a MovieSearchFragment and the payload its
        // FragmentMovieBinding; any other pair throws ClassCastException at refresh time.
        MovieSearchFragment.dispatchRefresh((MovieSearchFragment) this.owner, (FragmentMovieBinding) this.payload, refreshLayout);
    }
}
