package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of PictureBingActivity's picture-list callback; the inputmethod dispatcher kind 8 opens a picture through {@code outer}.
 */
public abstract class PictureBingActivity$1 extends ResultCallback {
    public final PictureBingActivity outer;

    public PictureBingActivity$1(PictureBingActivity owner) {
        this.outer = owner;
    }
}
