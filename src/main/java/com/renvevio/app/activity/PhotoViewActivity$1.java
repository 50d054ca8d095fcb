package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of PhotoViewActivity: the image-save worker.
 */
public class PhotoViewActivity$1 {
    public final PhotoViewActivity outer;

    public PhotoViewActivity$1(PhotoViewActivity outer) {
        this.outer = outer;
    }
}
