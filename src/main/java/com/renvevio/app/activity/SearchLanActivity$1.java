package com.renvevio.app.activity;

/**
 * SearchLanActivity's search request host.
 */
public class SearchLanActivity$1 {
    public final SearchLanActivity outer;

    /** Index of the result page the search asked for. */
    public int position;

    public SearchLanActivity$1(SearchLanActivity outer) {
        this.outer = outer;
    }
}
