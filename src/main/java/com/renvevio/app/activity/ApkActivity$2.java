package com.renvevio.app.activity;

/**
 * Named form of ApkActivity's APK-copy runnable; ActionDispatcher kind 2 reaches the screen (its app menu) through {@code this$0}.
 */
public abstract class ApkActivity$2 implements Runnable {
    public final ApkActivity this$0;

    public ApkActivity$2(ApkActivity owner) {
        this.this$0 = owner;
    }
}
