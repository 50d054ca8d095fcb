package com.renvevio.app.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Kind 0 picks a video for audio extraction. Every other kind, including unknown values, picks an image
 * instead.
 */
public final class LauncherClickListener22 implements View.OnClickListener {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public LauncherClickListener22(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ExtractAudioActivity.pickVideo(launcher, v);
                break;
            default:
                PictureUrlActivity.pickImage(launcher, v);
                break;
        }
    }
}
