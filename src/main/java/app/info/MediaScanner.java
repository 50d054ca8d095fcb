/*
 * Connects to the media scanner on construction. Once connected, it scans pendingPath with
 * mimeType if a path is set, then clears both fields. It disconnects after the scan completes, so
 * pendingPath must be set before the connection callback fires.
 */
package app.info;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
	public final MediaScannerConnection connection;
	public String pendingPath;
	public String mimeType;

	public MediaScanner(Context context) {
		connection = new MediaScannerConnection(context, this);
		connection.connect();
	}

	/**
	 * 当媒体扫描器连接时调用此方法
	 */
	@Override
	public void onMediaScannerConnected() {
		if (pendingPath != null) {
			connection.scanFile(pendingPath, mimeType);
		}
		pendingPath = null;
		mimeType = null;
	}

	/**
	 * 当文件扫描完成时调用此方法
	 */
	@Override
	public void onScanCompleted(String path, Uri uri) {
		connection.disconnect();
	}
}
