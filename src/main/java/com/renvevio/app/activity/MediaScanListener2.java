/*
 * Routes a finished media scan by type. For 0 it passes the stored path and scan results to
 * PictureBlurActivity.onImageScanned. Otherwise the target is a PictureHideActivity$1 worker: it
 * broadcasts MEDIA_SCANNER_SCAN_FILE for the URI through the outer activity, dismisses the shared
 * loading dialog and posts ActivityTaskRunnable(2, worker, path) to the UI thread.
 */
package com.renvevio.app.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.player.task.ActivityTaskRunnable;
import app.info.AppDialogUtil;

public final class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    // Selects which handler the scan result is forwarded to
    public final int type;

    public final Object target;
    public final String path;

    public MediaScanListener2(Object target, String path, int type) {
        this.type = type;
        this.target = target;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {

        switch (this.type) {
            case 0:
                PictureBlurActivity.onImageScanned((PictureBlurActivity) this.target, this.path, scannedPath, uri);
                return;
            default:
                PictureHideActivity$1 worker = (PictureHideActivity$1) this.target;
                // getClass() throws NullPointerException on a null target before any broadcast is
                // sent.
                worker.getClass();
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                PictureHideActivity activity = worker.this$0;
                activity.context.sendBroadcast(intent);
                AppDialogUtil.loadingDialog.dismiss();
                activity.runOnUiThread(new ActivityTaskRunnable(2, worker, this.path));
                return;
        }
    }
}
