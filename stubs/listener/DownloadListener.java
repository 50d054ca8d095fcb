package listener;

/**
 * Small stand-in for the app's file-download library ({@code downloader.DownloadTask}, {@code transfer.FileUploader},
 * {@code listener.DownloadListener}), which is not served by any registry here; written from its callers. Receives
 * the course of a download, on the main thread.
 */
public interface DownloadListener {

    void onStart();

    /** progress bytes of max are in the file; the last call has progress == max. */
    void onProgress(long progress, long max);

    void onResume();

    /** The download stopped without finishing (it failed or was cancelled). */
    void onCancel();

    void onPause();
}
