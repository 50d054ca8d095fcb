package com.renvevio.app.activity;

import app.info.AppInfo;

/**
 * ApkActivity's APK-copy runnable (copies the picked app's APK off the main thread); ActionDispatcher kind 2 reaches
 * the screen through {@code this$0}.
 */
public class ApkActivity$2 implements Runnable {
    public final ApkActivity this$0;
    final AppInfo info;

    public ApkActivity$2(ApkActivity owner, AppInfo info) {
        this.this$0 = owner;
        this.info = info;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes it, with the info captured at construction.
        ApkActivity.copyApkToStorage(this$0, info);
    }
}
