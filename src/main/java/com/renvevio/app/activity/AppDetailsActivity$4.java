package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of AppDetailsActivity: the related-apps item-click host.
 */
public class AppDetailsActivity$4 {
    public final AppDetailsActivity outer;

    public AppDetailsActivity$4(AppDetailsActivity outer) {
        this.outer = outer;
    }
}
