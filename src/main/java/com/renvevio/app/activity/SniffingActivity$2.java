package com.renvevio.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import http.SharedHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * SniffingActivity's WebView client: asks the content type of every resource the page loads (once each, off the main
 * thread) and hands it with the link to SniffResultRunnable, which files it under 图片, 视频 or 音频.
 */
public class SniffingActivity$2 extends WebViewClient {
    public final SniffingActivity owner;
    /**
     * Links already asked about; a link the page loads again is not fetched a second time.
     */
    private final Set<String> seen = new HashSet<>();

    public SniffingActivity$2(SniffingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (!seen.add(url)) {
            return;
        }
        // Network calls are not allowed on the main thread, so each new link is asked on its own
        // thread.
        new Thread(() -> {
            String mime = null;
            // A full GET of which only the Content-Type header is read; try-with-resources closes
            // the response and drops the body.
            try (Response response = SharedHttpClient.get().newCall(new Request.Builder().url(url).build()).execute()) {
                mime = response.header("Content-Type");
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Runs even when the request failed; the type is then null.
            owner.runOnUiThread(new SniffResultRunnable(new SniffingActivity$2$1(this), mime, url, 1));
        }).start();
    }
}
