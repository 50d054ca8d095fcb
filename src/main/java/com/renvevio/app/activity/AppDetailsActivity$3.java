package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of AppDetailsActivity: the detail-page request callback.
 */
public class AppDetailsActivity$3 {
    public final AppDetailsActivity this$0;
    public final AppDetailsActivity outer;

    public AppDetailsActivity$3(AppDetailsActivity this_0) {
        this.this$0 = this_0;
        this.outer = this_0;
    }
}
