package com.renvevio.app.activity;

/**
 * The image-load listener of PictureNineActivity.
 */
public class PictureNineActivityListener {
    public final PictureNineActivity activity;

    /**
     * Keeps only the screen it was built for.
     */
    public PictureNineActivityListener(PictureNineActivity activity) {
        this.activity = activity;
    }
}
