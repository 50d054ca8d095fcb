package com.renvevio.app.activity;

/**
 * Owner of BrowserXbActivity's download dialog (BrowserXbShowListener passes it on to the button
 * listeners). BrowserXbActivity's download listener (BrowserXbActivity$3) is one.
 */
public class BrowserXbCallback {

    public BrowserXbCallback() {
    }
}
