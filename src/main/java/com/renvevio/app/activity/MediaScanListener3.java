/*
 * Receives the MediaScannerConnection callback for a finished file scan. It forwards that
 * callback, together with the path captured at construction, to PictureClarityActivity for index 0
 * or to PlacardActivity for any other index.
 */
package com.renvevio.app.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.renvevio.app.base.BaseActivity;

// Shared scan listener; index selects the target activity handler.
public final class MediaScanListener3 implements MediaScannerConnection.OnScanCompletedListener {
    public final int index;
    public final BaseActivity activity;
    /**
     * Path recorded when the scan was requested; it is passed alongside the scanner's own path and
     * uri.
     */
    public final String path;

    /**
     * activity must be a PictureClarityActivity for index 0 and a PlacardActivity otherwise.
     */
    public MediaScanListener3(BaseActivity activity, String path, int index) {
        this.index = index;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        switch (this.index) {
            case 0:
                PictureClarityActivity.onMediaScanned((PictureClarityActivity) this.activity, this.path, scannedPath, uri);
                return;
            default:
                PlacardActivity.onMediaScanned((PlacardActivity) this.activity, this.path, scannedPath, uri);
                return;
        }
    }
}
