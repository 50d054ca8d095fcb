package com.renvevio.app.fragment;

import com.renvevio.app.databinding.FragmentLanAppListBinding;

import callback.ActivityCallback;

/**
 * Named form of LanAppListFragment's page callback (the Lanzou folder page request of a refresh or
 * a load-more): LanAppRefreshCallback, LanAppLoadMoreCallback and the item-click dispatcher reach
 * the fragment ({@link #this$0}, also read as {@link #outer}) and its binding through it.
 */
public abstract class LanAppListFragment$2 extends ActivityCallback {
    public final LanAppListFragment this$0;
    public final LanAppListFragment outer;
    public final FragmentLanAppListBinding val$binding;

    public LanAppListFragment$2(LanAppListFragment fragment, FragmentLanAppListBinding binding) {
        this.this$0 = fragment;
        this.outer = fragment;
        this.val$binding = binding;
    }
}
