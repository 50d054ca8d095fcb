/*
 * Callback for a MediaScannerConnection scan. When the scan finishes, it broadcasts
 * ACTION_MEDIA_SCANNER_SCAN_FILE for the resulting uri and dismisses the dialog held in
 * AppDialogUtil.dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.info.AppDialogUtil;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
        // Needs AppDialogUtil.dialog to be set before the scan completes.
        AppDialogUtil.dialog.dismiss();
    }

    public final Context context;
}
