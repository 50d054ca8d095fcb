package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of SniffingActivity: the WebView client that collects sniffed resources.
 */
public class SniffingActivity$2 {
    public final SniffingActivity owner;

    public SniffingActivity$2(SniffingActivity owner) {
        this.owner = owner;
    }
}
