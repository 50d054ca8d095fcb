package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of HotSearchActivity: the hot-list item-click host.
 */
public class HotSearchActivity$2 {
    /**
     * The screen this click host is built for.
     */
    public final HotSearchActivity outer;

    public HotSearchActivity$2(HotSearchActivity outer) {
        this.outer = outer;
    }
}
