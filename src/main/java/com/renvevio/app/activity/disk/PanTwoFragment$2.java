package com.renvevio.app.activity.disk;

import callback.ActivityCallback;

/**
 * Named form of PanTwoFragment's first-page callback: the result list's item clicks and the detail
 * dialog's buttons reach the fragment through {@link #this$0}.
 */
public abstract class PanTwoFragment$2 extends ActivityCallback {
    public final PanTwoFragment this$0;

    public PanTwoFragment$2(PanTwoFragment fragment) {
        this.this$0 = fragment;
    }
}
