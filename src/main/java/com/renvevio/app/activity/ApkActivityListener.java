package com.renvevio.app.activity;

/**
 * Named holder of ApkActivity for its list's item-child clicks (ViewActionHandler kind 2 opens the
 * app menu of {@link #activity}).
 */
public class ApkActivityListener {
    /**
     * Public and final, so the handlers read the screen directly.
     */
    public final ApkActivity activity;

    public ApkActivityListener(ApkActivity activity) {
        this.activity = activity;
    }
}
