package com.renvevio.app.activity.disk;

import callback.ActivityCallback;

/**
 * Named form of PanThreeFragment's first-page callback: the result list's item clicks and the detail
 * dialog's buttons reach the fragment through {@link #this$0}.
 */
public abstract class PanThreeFragment$2 extends ActivityCallback {
    public final PanThreeFragment this$0;

    public PanThreeFragment$2(PanThreeFragment fragment) {
        this.this$0 = fragment;
    }
}
