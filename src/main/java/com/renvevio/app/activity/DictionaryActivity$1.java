package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named stand-in for an inner class of DictionaryActivity: the lookup request callback.
 */
public class DictionaryActivity$1 extends ResultCallback {
    public final DictionaryActivity this$0;
    public final DictionaryActivity outer;

    public DictionaryActivity$1(DictionaryActivity this_0, DictionaryActivity outer) {
        this.this$0 = this_0;
        this.outer = outer;
    }
}
