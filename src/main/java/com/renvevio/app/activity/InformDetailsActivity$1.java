package com.renvevio.app.activity;

import callback.ActivityCallback;

/**
 * Named form of InformDetailsActivity's details callback, held by its rich-text callback (InformDetailsRichTextCallback).
 */
public abstract class InformDetailsActivity$1 extends ActivityCallback {
    public final InformDetailsActivity this$0;

    public InformDetailsActivity$1(InformDetailsActivity owner) {
        this.this$0 = owner;
    }
}
