package downloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import listener.DownloadListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small stand-in for the app's file-download library ({@code downloader.DownloadTask}, {@code transfer.FileUploader},
 * {@code listener.DownloadListener}), which is not served by any registry here; written from its callers. Downloads
 * url into the folder dir (a file uri) as fileName on a background thread through the app's shared OkHttp client,
 * reporting to the listener on the main thread. With resume, a file already there is continued with a range request.
 */
public class DownloadTask {
    private final String url;
    private final Uri dir;
    private final int timeoutSeconds;
    private final String fileName;
    private final boolean resume;

    public DownloadTask(String url, Uri dir, int timeoutSeconds, String fileName, boolean resume) {
        this.url = url;
        this.dir = dir;
        this.timeoutSeconds = timeoutSeconds;
        this.fileName = fileName;
        this.resume = resume;
    }

    public void start(DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> download(listener, main)).start();
    }

    private void download(DownloadListener listener, Handler main) {
        File file = new File(dir.getPath(), fileName);
        long have = resume && file.isFile() ? file.length() : 0;
        OkHttpClient client = http.SharedHttpClient.get().newBuilder()
                .callTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
        Request.Builder request = new Request.Builder().url(url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            boolean append = have > 0 && response.code() == 206;
            long done = append ? have : 0;
            long length = response.body().contentLength();
            long total = length < 0 ? -1 : done + length;
            File folder = file.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            long reported = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (total > 0 && done < total && now - reported >= 100) {
                        reported = now;
                        long progress = done;
                        main.post(() -> listener.onProgress(progress, total));
                    }
                }
            }
            if (done == 0) {
                throw new IOException("empty download");
            }
            long size = done;
            main.post(() -> listener.onProgress(size, size));
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            main.post(listener::onCancel);
        }
    }
}
