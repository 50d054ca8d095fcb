package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of AbbreviationActivity: the result list's item-click host (copies a name).
 */
public class AbbreviationActivity$1 {
    /**
     * The screen whose rows the item-click handler reads.
     */
    public final AbbreviationActivity outer;

    public AbbreviationActivity$1(AbbreviationActivity outer) {
        this.outer = outer;
    }
}
