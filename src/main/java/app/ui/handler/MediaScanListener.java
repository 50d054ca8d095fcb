package app.ui.handler;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.renvevio.app.databinding.DialogSaveFileBinding;

/**
 * 媒体扫描完成回调 handler，替代匿名内部类。
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Context context;
    public final String path;
    public final DialogSaveFileBinding binding;

    public MediaScanListener(Context context, String path, DialogSaveFileBinding binding) {
        this.context = context;
        this.path = path;
        this.binding = binding;
    }

    /**
     * The toast is posted to the main thread, as context may be any Context (a dialog's or a view's
     * theme wrapper too). The toast uses the stored path field, not the scanned path parameter.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        this.context.sendBroadcast(intent);
        new Handler(Looper.getMainLooper()).post(new SaveFileRunnable(this.context, this.path, this.binding));
    }
}
