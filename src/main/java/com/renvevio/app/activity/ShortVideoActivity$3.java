package com.renvevio.app.activity;

/**
 * ShortVideoActivity's redirect-resolving worker.
 */
public class ShortVideoActivity$3 extends ShortVideoCallback {
    /**
     * Holds the same screen as the fields set through super.
     */
    public final ShortVideoActivity outer;

    public ShortVideoActivity$3(ShortVideoActivity outer) {
        super(outer);
        this.outer = outer;
    }
}
