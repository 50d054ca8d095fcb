package com.just.agentweb;

/**
 * Small stand-in for AgentWeb's WebChromeClient (library not served here; written from its
 * callers): the platform chrome client, which AgentWeb's own extends.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
