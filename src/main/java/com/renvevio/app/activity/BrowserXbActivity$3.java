package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of BrowserXbActivity: the WebView client that hands downloads to a dialog.
 */
public class BrowserXbActivity$3 extends BrowserXbCopyListener {
    public BrowserXbActivity$3(BrowserXbActivity activity) {
        super(activity);
    }
}
