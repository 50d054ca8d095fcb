/*
 * Reports frame encoding progress for a GifTask by sending, through GifCommandSender.forTask, a
 * MAKE_GIF action Intent whose "log" extra reads, for example, "executing 3/10".
 */
package com.renvevio.app.activity;

import android.content.Intent;

public final class GifProgressListener implements Video2GifActivity.FrameEncoder.ProgressCallback {

    public final Video2GifActivity.GifTask outer;

    public GifProgressListener(Video2GifActivity.GifTask task) {
        this.outer = task;


    }

    public final void onProgress(int current, int total) {

        Video2GifActivity.GifCommandSender.forTask(this.outer).send(new Intent("com.beak.gifmaker.action.MAKE_GIF").putExtra("log", "executing " + current + "/" + total));

    }
}
