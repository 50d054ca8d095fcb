/*
 * Routes a view click to one of two activity helpers that take an activity-result launcher, chosen
 * by an index fixed at construction: index 0 goes to the clarity screen's click helper, while 1
 * and any other value go to the image-picking helper.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ActivityLauncherClickListener implements View.OnClickListener {

    public final int index;
    public final ActivityResultLauncher launcher;

    public ActivityLauncherClickListener(
            ActivityResultLauncher launcher, int index) {
        this.index    = index;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        final int callbackIndex = this.index;
        final ActivityResultLauncher launcher = this.launcher;
        switch (callbackIndex) {
            case 0:
                PictureClarityActivity.onClarityClick(launcher, v);
                break;
            case 1:
            default:
                PictureWaterActivity.pickImage(launcher, v);
                break;
        }
    }


}
