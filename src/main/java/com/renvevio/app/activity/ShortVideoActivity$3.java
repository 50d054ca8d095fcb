package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of ShortVideoActivity: the redirect-resolving worker.
 */
public class ShortVideoActivity$3 extends ShortVideoCallback {
    public final ShortVideoActivity outer;

    public ShortVideoActivity$3(ShortVideoActivity outer) {
        super(outer);
        this.outer = outer;
    }
}
