package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of IconSearchActivity: the icon list item-click host.
 */
public class IconSearchActivity$2 {
    /**
     * The icon search screen this click host is built for.
     */
    public final IconSearchActivity this$0;

    public IconSearchActivity$2(IconSearchActivity activity) {
        this.this$0 = activity;
    }
}
