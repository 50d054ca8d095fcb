/*
 * Starts an image picker through a shared ActivityResultLauncher when clicked, choosing the launch
 * helper by kind: 0 for picture compress, 1 for picture hide, and any other value for the test
 * screen's right-hand picker.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Each helper receives the same launcher, so the result goes to whichever screen registered
     * it.
     */
    public final ActivityResultLauncher launcher;

    public LauncherClickListener(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ActivityResultLauncher activityResultLauncher = this.launcher;
        switch (i) {
            case 0:
                PictureCompressActivity.launchImagePicker(activityResultLauncher, view);
                return;
            case 1:
                PictureHideActivity.launchImagePicker(activityResultLauncher, view);
                return;
            default:
                TestActivity.launchRightImagePicker(activityResultLauncher, view);
                return;
        }
    }
}
