/*
 * Sets the progress bar on the owner's outer activity to a fraction scaled to percent. The cast
 * truncates, so 0.5 gives 50 and 0.999 gives 99.
 */
package com.renvevio.app.activity;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressUpdateRunnable implements Runnable {
    public final PictureHideActivity$1 owner;
    public final float progress;

    public ProgressUpdateRunnable(PictureHideActivity$1 pictureHideActivity$1, float f) {
        this.owner = pictureHideActivity$1;
        this.progress = f;
    }

    @Override
    public final void run() {
        ((ContentLoadingProgressBar) this.owner.this$0.findViewById(2131231372)).setProgress((int) (this.progress * 100.0f));
    }
}
