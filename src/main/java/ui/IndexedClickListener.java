package ui;

import android.view.View;

import com.renvevio.app.fragment.HomeOneFragment;

/**
 * Click dispatcher of the app-store page: kind 19 is the search card, which opens the search.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 19:
            // Every kind opens the search. target must be a HomeOneFragment, or the cast throws.
            default:
                HomeOneFragment.openSearch((HomeOneFragment) this.target, view);
                return;
        }
    }
}
