package transfer;

import android.net.Uri;

import listener.DownloadListener;

/**
 * Small stand-in for the app's file-download library ({@code downloader.DownloadTask}, {@code transfer.FileUploader},
 * {@code listener.DownloadListener}), which is not served by any registry here; written from its callers. The same
 * download as {@link downloader.DownloadTask}, started by setting its callback.
 */
public class FileUploader extends downloader.DownloadTask {

    public FileUploader(String url, Uri dir, int timeoutSeconds, String fileName, boolean resume) {
        super(url, dir, timeoutSeconds, fileName, resume);
    }

    /** Starts the download, reporting to callback. */
    public void setCallback(DownloadListener callback) {
        start(callback);
    }
}
