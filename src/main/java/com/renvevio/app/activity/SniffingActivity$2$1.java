package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of SniffingActivity: the resource callback of SniffingActivity$2.
 */
public class SniffingActivity$2$1 implements appinfo.ResourceCallback {
    public final SniffingActivity$2 outer;

    public SniffingActivity$2$1(SniffingActivity$2 outer) {
        this.outer = outer;
    }
}
