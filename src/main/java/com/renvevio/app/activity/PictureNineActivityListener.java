package com.renvevio.app.activity;

/**
 * Named stand-in for the image-load listener of PictureNineActivity.
 */
public class PictureNineActivityListener {
    public final PictureNineActivity activity;

    public PictureNineActivityListener(PictureNineActivity activity) {
        this.activity = activity;
    }
}
