/*
 * Click handler for download and save dialogs, selected by action. Action 0 forwards to
 * BrowserActivity. Action 1 closes the dialog and queues url with the system DownloadManager into
 * the public Downloads folder. Any other action, which the second constructor always sets to 2,
 * checks a file name in a save dialog and starts a FileUploader whose callback finishes the work.
 * The fields change meaning with the action: for 0 and 1, url is a download address and extra a
 * String, while for 2, url is a folder path under the root directory and extra the Context.
 */
package com.renvevio.app.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogSaveFileBinding;

import java.io.File;

import app.info.AppDialogUtil$1;
import app.info.StoragePaths;
import toast.ToastUtils;
import transfer.FileUploader;

//点击下载事件
public final class DownloadDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final String url;
    public final String mimeType;
    public final Object extra;
    public final AlertDialog dialog;

    /**
     * Takes target before dialog and puts action last; the second constructor fixes action to 2.
     */
    public DownloadDialogClickListener(Object target, AlertDialog dialog, String url, String mimeType, String extra, int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
        this.url = url;
        this.mimeType = mimeType;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        String url = this.url;
        AlertDialog dialog = this.dialog;
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                BrowserActivity.onDownloadClick((BrowserActivity) target, dialog, url, mimeType, (String) extra, v);
                break;
            case 1:
                BrowserXbActivity$3 host = (BrowserXbActivity$3) target;
                String value2 = (String) extra;
                // The host's activity serves as the Context for the toasts and for the download
                // service.
                Context context = host.activity;
                try {
                    // The dialog closes and the toast shows before the request is built. If
                    // building or queueing the request fails, the error is printed and a second
                    // toast says the download failed.
                    dialog.dismiss();
                    ToastUtils.makeText(context, "已添加至下载列表", Toast.LENGTH_SHORT).show();
                    try {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.allowScanningByMediaScanner();
                        // The system notification stays visible after the download completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setAllowedOverMetered(true);
                        request.setVisibleInDownloadsUi(true);
                        request.setAllowedOverRoaming(true);
                        // The file name is guessed from the URL and the two strings, and the file
                        // goes to the public Downloads directory.
                        String fileName = URLUtil.guessFileName(url, mimeType, value2);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadManager.enqueue(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                }
                break;
            default:
                DialogSaveFileBinding binding = (DialogSaveFileBinding) target;
                Context context2 = (Context) extra;
                // An empty name puts an error on the input layout and stops, so nothing is created
                // or uploaded.
                if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                    binding.textInputLayout.setError("请输入文件名称");
                    binding.textInputLayout.setErrorEnabled(true);
                    break;
                } else {
                    // The button text and the jdt view change before any file work begins.
                    binding.button2.setText("请稍等");
                    binding.jdt.setVisibility(View.VISIBLE);
                    // The folder path is getRootDir() joined to url with no separator added, so
                    // url must supply its own leading separator when the root path does not end in
                    // one; the folder is created if missing.
                    if (!StoragePaths.exists(StoragePaths.getRootDir().concat(url))) {
                        StoragePaths.createDir(StoragePaths.getRootDir().concat(url));
                    }
                    Uri uri = Uri.fromFile(new File(StoragePaths.getRootDir().concat(url)));
                    // The callback receives the binding, context, folder and dialog, so it can
                    // update the dialog when the upload ends.
                    new FileUploader(mimeType, uri, 30, String.valueOf(binding.textInputEditText.getText()), false).setCallback(new AppDialogUtil$1(binding, context2, url, dialog));
                    break;
                }
        }
    }

    public DownloadDialogClickListener(DialogSaveFileBinding binding, String url, String mimeType, Context context, AlertDialog dialog) {
        this.action = 2;
        this.target = binding;
        this.url = url;
        this.mimeType = mimeType;
        this.extra = context;
        this.dialog = dialog;
    }
}
