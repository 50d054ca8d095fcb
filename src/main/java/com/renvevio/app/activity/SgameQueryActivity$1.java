package com.renvevio.app.activity;

/**
 * SgameQueryActivity's hero-list request host.
 */
public class SgameQueryActivity$1 extends SgameQueryListener {
    /**
     * When built by SgameQueryActivity, both fields hold the same screen.
     */
    public final SgameQueryActivity this$0;
    public final SgameQueryActivity outer;

    public SgameQueryActivity$1(SgameQueryActivity activity, SgameQueryActivity outer) {
        super(activity);
        this.this$0 = activity;
        this.outer = outer;
    }
}
