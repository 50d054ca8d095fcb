/*
 * Handles the response to an app page request. It takes the href inside the page's applink div and
 * prefixes it with the scheme and host of the item's link. It then requests that URL with the
 * device's default WebView user agent and passes the result to WebLoadCallback. On failure it only
 * dismisses the shared loading dialog.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import http.RequestBuilder;
import net.ResultCallback;
import app.info.AppDialogUtil;

public final class AppDetailsLinkCallback extends ResultCallback {

    public final HashMap item;

    public final AppDetailsActivity$3 outer;

    public AppDetailsLinkCallback(AppDetailsActivity$3 outer, HashMap item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onSuccess(Object obj) {
        RequestBuilder requestBuilder = new RequestBuilder();
        StringBuilder sb = new StringBuilder();
        String link = String.valueOf(this.item.get("link"));
        // Keeps only the scheme and host part of the link
        Matcher matcher = Pattern.compile("^([^/]*/[^/]*/[^/]*)").matcher(link);
        if (matcher.find()) {
            link = matcher.group(1);
        }
        sb.append(link);
        AppDetailsActivity$3 host = this.outer;
        AppDetailsActivity activity = host.outer;
        sb.append(AppDialogUtil.substringBetween(AppDialogUtil.substringBetween((String) obj, "<div id=\"applink\"", "</div>"), "<a href=\"", "\""));
        requestBuilder.url = sb.toString();
        requestBuilder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(activity));
        requestBuilder.build().execute(new WebLoadCallback(this));
    }

    @Override
    public final void onFailure(Exception exc) {
        AppDialogUtil.loadingDialog.dismiss();
    }
}
