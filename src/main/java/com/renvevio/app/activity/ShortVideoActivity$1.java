package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of ShortVideoActivity: the parse request host.
 */
public class ShortVideoActivity$1 {
    public final ShortVideoActivity outer;
    public final ShortVideoActivity owner;

    public ShortVideoActivity$1(ShortVideoActivity outer, ShortVideoActivity owner) {
        this.outer = outer;
        this.owner = owner;
    }
}
