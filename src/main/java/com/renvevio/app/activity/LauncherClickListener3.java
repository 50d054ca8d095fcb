/*
 * Starts a picker through the stored ActivityResultLauncher when the view is clicked. It passes
 * the launcher and the view to PictureNineActivity for index 0 and to VideoWallpaperActivity for
 * any other index.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

// Shared listener; index selects the target handler.
public final class LauncherClickListener3 implements View.OnClickListener {
    public final int index;
    /**
     * Registered by the caller; this listener only passes it on.
     */
    public final ActivityResultLauncher launcher;

    public LauncherClickListener3(ActivityResultLauncher launcher, int index) {
        this.index = index;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        final ActivityResultLauncher activityResultLauncher = this.launcher;
        switch (i) {
            case 0:
                PictureNineActivity.launchImagePicker(activityResultLauncher, view);
                return;
            default:
                VideoWallpaperActivity.launchVideoPicker(activityResultLauncher, view);
                return;
        }
    }
}
