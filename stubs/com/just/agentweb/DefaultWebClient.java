package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Small stand-in for AgentWeb's DefaultWebClient (library not served here; written from its
 * callers). Web links load in the web view; a link to another app (any other scheme) is opened,
 * or not, as {@link OpenOtherPageWays} says.
 */
public class DefaultWebClient extends WebViewClient {

    /** How links to other apps are handled. */
    public enum OpenOtherPageWays {
        /** Open the other app directly. */
        DERECT,
        /** The library asks the user first; this stand-in opens it like DERECT. */
        ASK,
        /** Never leave the page. */
        DISALLOW
    }

    private final Activity activity;
    private final OpenOtherPageWays ways;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways) {
        this.activity = activity;
        this.ways = ways;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(Uri.parse(url));
    }

    private boolean handle(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || scheme == null) {
            return false;
        }
        if (ways != OpenOtherPageWays.DISALLOW) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
