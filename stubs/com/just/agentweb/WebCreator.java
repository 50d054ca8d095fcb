package com.just.agentweb;

import android.webkit.WebView;

/**
 * Small stand-in for AgentWeb's WebCreator (library not served here; written from its callers):
 * gives access to the web view AgentWeb created.
 */
public interface WebCreator {
    WebView getWebView();
}
