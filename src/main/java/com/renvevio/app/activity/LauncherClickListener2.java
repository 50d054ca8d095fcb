/*
 * Click listener around one ActivityResultLauncher: kind 0 passes it with the clicked view to
 * PictureTextActivity.pickImage, and every other kind, including unknown values, to
 * TestActivity.launchLeftImagePicker.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public LauncherClickListener2(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PictureTextActivity.pickImage(launcher, v);
                break;
            default:
                TestActivity.launchLeftImagePicker(launcher, v);
                break;
        }
    }
}
