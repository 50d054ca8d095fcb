package com.renvevio.app.fragment;

import callback.ActivityCallback;

/**
 * Named form of HomeToolsFragment's horoscope-list callback: the picker's item clicks (HoroscopeItemListener) reach the page through {@code this$0}.
 */
public abstract class HomeToolsFragment$4 extends ActivityCallback {
    public final HomeToolsFragment this$0;

    public HomeToolsFragment$4(HomeToolsFragment owner) {
        this.this$0 = owner;
    }
}
