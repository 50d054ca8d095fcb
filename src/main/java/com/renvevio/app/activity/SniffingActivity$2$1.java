package com.renvevio.app.activity;

/**
 * One sniffed resource's holder for SniffResultRunnable: the WebView client (and through it the screen) it belongs to.
 */
public class SniffingActivity$2$1 implements appinfo.ResourceCallback {
    /**
     * The WebView client that sniffed the resource; set once.
     */
    public final SniffingActivity$2 outer;

    public SniffingActivity$2$1(SniffingActivity$2 outer) {
        this.outer = outer;
    }
}
