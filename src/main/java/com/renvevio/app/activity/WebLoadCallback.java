/*
 * Handles the page fetched for an app details link: it pulls two pieces from the HTML, joins them
 * into a URL and loads it in the details web view. If extraction or loading throws, it opens the
 * intent's url extra in an external viewer instead. A failed fetch only dismisses the shared
 * loading dialog.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import callback.ResultCallback;
import com.renvevio.app.databinding.ActivityAppDetailsBinding;
import app.info.AppDialogUtil;

public final class WebLoadCallback extends ResultCallback {
    public final AppDetailsLinkCallback owner;

    public WebLoadCallback(AppDetailsLinkCallback appDetailsLinkCallback) {
        this.owner = appDetailsLinkCallback;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onSuccess(Object response) {
        String html = (String) response;
        AppDetailsLinkCallback appDetailsLinkCallback = this.owner;
        try {
            // The address is the text between the first pair of script variable markers followed
            // by the text between the second pair.
            AppDetailsActivity$3 resultCallback = appDetailsLinkCallback.outer;
            ((ActivityAppDetailsBinding) resultCallback.outer.binding).webview.loadUrl(AppDialogUtil.substringBetween(html, "var vkjxld = '", "';") + AppDialogUtil.substringBetween(html, "var hyggid = '", "';"));
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a missing extra into the text null rather than throwing, so a
            // view intent is still sent.
            Uri uri = Uri.parse(String.valueOf(appDetailsLinkCallback.outer.outer.getIntent().getStringExtra("url")));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            appDetailsLinkCallback.outer.outer.startActivity(intent);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        AppDialogUtil.loadingDialog.dismiss();
    }
}
