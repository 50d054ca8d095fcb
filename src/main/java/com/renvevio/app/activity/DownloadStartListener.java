/*
 * Reacts to a WebView download start by type. Type 0 builds a dialog whose message is the download
 * URL, with "下载文件" (download file) and "复制链接" (copy link) buttons. It hands the dialog and
 * download details to BrowserXbShowListener, then shows it at nine tenths of the screen width. Any
 * other type forwards every argument to SniffingActivity.showDownloadDialog.
 */
package com.renvevio.app.activity;

import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DownloadStartListener implements DownloadListener {

    // Selects which handler the download event is forwarded to
    public final int type;

    public final Object target;

    public DownloadStartListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (this.type) {
            case 0:
                BrowserXbActivity$3 host = (BrowserXbActivity$3) this.target;
                BrowserXbActivity browserXbActivity = host.activity;
                // The buttons get null listeners here, and the dialog is passed to
                // BrowserXbShowListener, which runs when it is shown.
                final AlertDialog create = new MaterialAlertDialogBuilder(browserXbActivity).setPositiveButton("下载文件", null).setNegativeButton("复制链接", null).create();
                create.setTitle("下载");
                create.setMessage(url);
                create.setOnShowListener(new BrowserXbShowListener(host, create, url, contentDisposition, mimetype));

                create.requestWindowFeature(Window.FEATURE_NO_TITLE);
                create.show();
                // Window attributes are read after show(). The width divides before multiplying,
                // so 1080 pixels gives 108 * 9 = 972.
                WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
                attributes.width = (browserXbActivity.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(create, attributes, 2131886374);
                return;
            default:
                SniffingActivity.showDownloadDialog((SniffingActivity) this.target, url, userAgent, contentDisposition, mimetype, contentLength);
                return;
        }
    }
}
