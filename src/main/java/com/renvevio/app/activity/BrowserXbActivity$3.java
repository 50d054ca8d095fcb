package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of BrowserXbActivity: the WebView client that hands downloads to a dialog.
 */
public class BrowserXbActivity$3 extends BrowserXbCopyListener {
    public final BrowserXbActivity this$0;
    public final BrowserXbActivity outer;

    public BrowserXbActivity$3(BrowserXbActivity this_0, BrowserXbActivity outer) {
        super(this_0);
        this.this$0 = this_0;
        this.outer = outer;
    }
}
