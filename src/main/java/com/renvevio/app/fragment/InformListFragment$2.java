package com.renvevio.app.fragment;

import callback.ActivityCallback;

/**
 * Named form of InformListFragment's load-more callback; DispatchAdapter's default kind opens a notice of {@code this$0}.
 */
public abstract class InformListFragment$2 extends ActivityCallback {
    public final InformListFragment this$0;

    public InformListFragment$2(InformListFragment owner) {
        this.this$0 = owner;
    }
}
