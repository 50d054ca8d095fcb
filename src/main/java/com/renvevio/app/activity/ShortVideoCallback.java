package com.renvevio.app.activity;

/**
 * Owner of a short-video parse (ShortVideoParser): the screen that started it, read by the parser
 * as {@link #activity}, by VideoParseRunnable as {@link #outer} and by MenuClickListener as
 * {@link #this$0}. ShortVideoActivity's parse callback (ShortVideoActivity$3) is one.
 */
public class ShortVideoCallback {
    public final ShortVideoActivity activity;
    public final ShortVideoActivity outer;
    public final ShortVideoActivity this$0;

    /**
     * All three fields hold the same screen under the names each reader uses, so none can be
     * dropped on its own.
     */
    public ShortVideoCallback(ShortVideoActivity activity) {
        this.activity = activity;
        this.outer = activity;
        this.this$0 = activity;
    }
}
