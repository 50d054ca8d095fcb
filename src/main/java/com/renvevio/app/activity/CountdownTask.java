/*
 * Timer task that, each time it fires, posts a SplashCountdownRunnable built with the argument 4
 * and this task onto the UI thread of the stored FirstActivity.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final FirstActivity activity;

    public CountdownTask(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void run() {
        this.activity.runOnUiThread(new androidx.constraintlayout.helper.widget.SplashCountdownRunnable(4,this));
    }
}
