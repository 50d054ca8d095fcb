package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named stand-in for an inner class of DictionaryActivity: the lookup request callback.
 */
public class DictionaryActivity$1 extends ResultCallback {
    public final DictionaryActivity this$0;

    /**
     * Both dictionary reply callbacks reach the screen's lists and player through this reference.
     */
    public DictionaryActivity$1(DictionaryActivity activity) {
        this.this$0 = activity;
    }
}
