package com.renvevio.app.activity.disk;

/**
 * Named form of PanFourFragment's search callback: the result list's item clicks and the detail
 * dialog's buttons reach the fragment through {@link #this$0}.
 */
public abstract class PanFourFragment$2 extends PanFourDialogCallback {
    public final PanFourFragment this$0;

    public PanFourFragment$2(PanFourFragment fragment) {
        this.this$0 = fragment;
    }
}
