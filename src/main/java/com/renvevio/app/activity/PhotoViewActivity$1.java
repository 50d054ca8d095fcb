package com.renvevio.app.activity;

/**
 * PhotoViewActivity's image-save worker.
 */
public class PhotoViewActivity$1 {
    /**
     * Held for the worker's whole run, so the activity stays reachable until the save ends.
     */
    public final PhotoViewActivity outer;

    public PhotoViewActivity$1(PhotoViewActivity outer) {
        this.outer = outer;
    }
}
