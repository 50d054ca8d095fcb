/*
 * Shows a toast naming where a file was saved, built from the base storage path, a stored relative
 * path and the save dialog's input text; MediaScanListener posts it to the main looper.
 */
package app.ui.handler;

import android.content.Context;

import com.renvevio.app.databinding.DialogSaveFileBinding;

import app.info.AppDialogUtil;
import app.info.StoragePaths;

public final class SaveFileRunnable implements Runnable {

    public final Context context;
    public final String path;
    public final DialogSaveFileBinding binding;

    public SaveFileRunnable(Context context, String path, DialogSaveFileBinding binding) {
        this.context = context;
        this.path = path;
        this.binding = binding;
    }

    @Override
    public void run() {
        // No separator is added, so base "/x/", path "a/" and input "b.jpg" give "/x/a/b.jpg"; a
        // null path makes concat throw NullPointerException.
        String fullPath = StoragePaths.getBasePath().concat(this.path)
            + this.binding.textInputEditText.getText();
        AppDialogUtil.showToast(this.context, fullPath);
    }
}
