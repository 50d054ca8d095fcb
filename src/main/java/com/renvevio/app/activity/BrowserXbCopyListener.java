package com.renvevio.app.activity;

/**
 * The download dialog owner as its "复制链接" button sees it (DialogActionClickListener kind 1): the
 * browser screen, read as {@link #activity} for the clipboard.
 */
public class BrowserXbCopyListener extends BrowserXbCallback {
    public final BrowserXbActivity activity;

    public BrowserXbCopyListener(BrowserXbActivity activity) {
        this.activity = activity;
    }
}
