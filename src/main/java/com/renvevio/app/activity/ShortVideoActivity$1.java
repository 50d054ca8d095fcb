package com.renvevio.app.activity;

/**
 * ShortVideoActivity's parse request host.
 */
public class ShortVideoActivity$1 {
    /**
     * Both fields come from the constructor and are never reassigned.
     */
    public final ShortVideoActivity outer;
    public final ShortVideoActivity owner;

    public ShortVideoActivity$1(ShortVideoActivity outer, ShortVideoActivity owner) {
        this.outer = outer;
        this.owner = owner;
    }
}
