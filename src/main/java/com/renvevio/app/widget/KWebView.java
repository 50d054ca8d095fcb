package com.renvevio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A {@link WebView} that hands the HTML of each page it loads to a {@link HtmlCallback}: once a page has
 * finished loading, a script passes the page's markup to the JavaScript bridge {@code java_obj.getSource},
 * which posts it to the callback on the main thread. Used off screen to scrape search and share pages.
 */
public class KWebView extends WebView {

    /** Receives the HTML of a loaded page. */
    public interface HtmlCallback {
        void onHtml(String html);
    }

    /** Number of page load errors received by any KWebView since the app started. */
    public static int RECEIVED_ERROR_TIME;

    /** The script that sends the page's markup, wrapped in head tags, to {@code java_obj.getSource}. */
    private static final String SOURCE_SCRIPT = "javascript:window.java_obj.getSource('<head>'"
            + "+document.getElementsByTagName('html')[0].innerHTML+'</head>');";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HtmlCallback htmlCallback;

    public KWebView(Context context) {
        super(context);
        init();
    }

    public KWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The name must match window.java_obj in SOURCE_SCRIPT, or the script finds no bridge.
        addJavascriptInterface(new SourceBridge(), "java_obj");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each onPageFinished call sends the markup again, so the callback can receive the
                // same page more than once.
                view.loadUrl(SOURCE_SCRIPT);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures are counted, so a failing image or script inside a
                // loaded page does not raise the count. A null request is counted.
                if (request == null || request.isForMainFrame()) {
                    RECEIVED_ERROR_TIME++;
                }
            }
        });
    }

    /** Sets the receiver of the HTML of the pages loaded from now on; null stops delivery. */
    public void setHtmlCallback(HtmlCallback callback) {
        this.htmlCallback = callback;
    }

    /** The JavaScript bridge {@code java_obj}; called on a WebView thread. */
    private final class SourceBridge {
        @JavascriptInterface
        public void getSource(String html) {
            // getSource runs on a WebView thread. The callback is posted to the main thread so it
            // may touch views.
            mainHandler.post(() -> {
                // The callback is read when the posted task runs. One that was replaced or cleared
                // in the meantime receives or drops this HTML.
                HtmlCallback callback = htmlCallback;
                if (callback != null) {
                    callback.onHtml(html);
                }
            });
        }
    }
}
