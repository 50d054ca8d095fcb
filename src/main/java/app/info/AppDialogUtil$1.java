package app.info;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogSaveFileBinding;

import app.ui.handler.MediaScanListener;
import listener.DownloadListener;
import toast.ToastUtils;

/**
 * Follows the download started from the save dialog of {@link AppDialogUtil#showSaveDialog}: shows the progress in
 * the dialog; when the file is complete, has it scanned into the media store and closes the dialog; when the
 * download fails, says so and lets the user try again.
 */
public final class AppDialogUtil$1 implements DownloadListener {
    public final DialogSaveFileBinding binding;
    public final Context context;
    /** The folder under the storage root, e.g. "/示例应用/图片/". */
    public final String dir;
    public final AlertDialog dialog;

    public AppDialogUtil$1(DialogSaveFileBinding binding, Context context, String dir, AlertDialog dialog) {
        this.binding = binding;
        this.context = context;
        this.dir = dir;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long progress, long max) {
        // max must be above zero, because 0 throws ArithmeticException. Example: 512 of 2048 bytes
        // gives 25. The integer division rounds down, so 100 is reached only once progress reaches
        // max.
        long percent = progress * 100 / max;
        binding.button2.setText("下载中");
        binding.jdt.setIndeterminate(false);
        binding.jdt.setProgress((int) percent);
        // Completion is detected here, since no separate finished callback is used. The bar is
        // hidden, the file scanned and the dialog closed in that order.
        if (percent == 100) {
            binding.jdt.setVisibility(View.GONE);
            // The scanned path is the storage root, then dir, then the field's text at completion
            // time, so editing the field changes what gets scanned.
            MediaScannerConnection.scanFile(context, new String[]{StoragePaths.getRootDir().concat(dir)
                    + binding.textInputEditText.getText()}, null, new MediaScanListener(context, dir, binding));
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
    }

    /**
     * Treated as a failure: the button goes back to "下载" so the user can start again.
     */
    @Override
    public void onCancel() {
        binding.jdt.setVisibility(View.GONE);
        binding.button2.setText("下载");
        ToastUtils.error(context, "下载失败").show();
    }

    @Override
    public void onPause() {
    }
}
