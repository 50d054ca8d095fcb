package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of FirstActivity's config-download callback: the splash screen creates it (as the base
 * of its callback) so that the listeners it wires from there (skip button, splash image) and
 * LoginCallback can reach the screen through {@link #owner}.
 */
public abstract class FirstActivity$1 extends ResultCallback {
    public final FirstActivity owner;

    public FirstActivity$1(FirstActivity owner) {
        this.owner = owner;
    }
}
