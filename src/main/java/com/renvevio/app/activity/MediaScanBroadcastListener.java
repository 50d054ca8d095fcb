/*
 * Once the media scanner finishes a file, sends a MEDIA_SCANNER_SCAN_FILE broadcast carrying the
 * scanned content URI through the stored context.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanBroadcastListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Context context;

    public MediaScanBroadcastListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The URI is null when the scan failed, so the broadcast then carries no data.
        intent.setData(uri);
        this.context.sendBroadcast(intent);
    }
}
