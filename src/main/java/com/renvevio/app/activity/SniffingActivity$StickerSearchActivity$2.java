package com.renvevio.app.activity;

/**
 * SniffingActivity's sticker list item-click host.
 */
public class SniffingActivity$StickerSearchActivity$2 {
    /**
     * The sticker screen whose list clicks this host handles.
     */
    public final SniffingActivity.StickerSearchActivity outer;

    public SniffingActivity$StickerSearchActivity$2(SniffingActivity.StickerSearchActivity outer) {
        this.outer = outer;
    }
}
