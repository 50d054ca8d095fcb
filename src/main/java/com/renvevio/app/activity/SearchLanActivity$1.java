package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of SearchLanActivity: the search request host.
 */
public class SearchLanActivity$1 {
    public final SearchLanActivity outer;

    /** Index of the result page the search asked for. */
    public int position;

    public SearchLanActivity$1(SearchLanActivity outer) {
        this.outer = outer;
    }
}
