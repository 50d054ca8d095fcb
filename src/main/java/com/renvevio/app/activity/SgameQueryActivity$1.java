package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of SgameQueryActivity: the hero-list request host.
 */
public class SgameQueryActivity$1 extends SgameQueryListener {
    public final SgameQueryActivity this$0;
    public final SgameQueryActivity outer;

    public SgameQueryActivity$1(SgameQueryActivity this_0, SgameQueryActivity outer) {
        super(this_0);
        this.this$0 = this_0;
        this.outer = outer;
    }
}
