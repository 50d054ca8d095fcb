package com.renvevio.app.activity;

/**
 * Owner of a hero-area query (AreaInfoCallback): the query screen, read as {@link #activity}.
 * SgameQueryActivity's hero-list callback (SgameQueryActivity$1) is one.
 */
public class SgameQueryListener {
    /**
     * Set once in the constructor: the screen this query belongs to.
     */
    public final SgameQueryActivity activity;

    public SgameQueryListener(SgameQueryActivity activity) {
        this.activity = activity;
    }
}
