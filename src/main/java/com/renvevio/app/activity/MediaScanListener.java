/*
 * Reacts to the end of a media scan by kind. Kind 1 passes the path and Uri to
 * DownloadAdapter.notifyScanned. Kind 0 and every other kind broadcast a MEDIA_SCANNER_SCAN_FILE
 * intent for the scanned Uri and dismiss the shared loading dialog in AppDialogUtil. Kind 0
 * expects a PhotoViewActivity$1 and sends through its outer activity, while the default kind
 * expects any Context.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.renvevio.app.adapter.DownloadAdapter;

import app.info.AppDialogUtil;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
public final Object target;

public final int kind;

public MediaScanListener(final int kind, final Object target) {
	super();
	this.kind = kind;
	this.target = target;
}

// android.media.MediaScannerConnection$OnScanCompletedListener
@Override
public final void onScanCompleted(final String path, final Uri uri) {
	switch (this.kind) {
	case 0:
		final PhotoViewActivity$1 photoCallback = (PhotoViewActivity$1) this.target;
		final Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		// The scanner gives a null Uri when the scan failed, and that null is set as the intent's
		// data unchanged.
		scanIntent.setData(uri);
		photoCallback.outer.sendBroadcast(scanIntent);
		AppDialogUtil.loadingDialog.dismiss();
		return;
	case 1:
		DownloadAdapter.notifyScanned((DownloadAdapter) this.target, path, uri);
		break;
	default:
		final Context context = (Context) this.target;
		final Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		intent.setData(uri);
		context.sendBroadcast(intent);
		AppDialogUtil.loadingDialog.dismiss();
	}
}
}
