package com.renvevio.app.activity.movie.fragment;

import callback.ActivityCallback;

/**
 * Named form of MovieFragment's first-page callback: the list's item clicks (ViewActionHandler's
 * default kind) reach the fragment through {@link #fragment}.
 */
public abstract class MovieFragmentListener extends ActivityCallback {
    /**
     * Set once here; the item clicks reach the fragment only through this field.
     */
    public final MovieFragment fragment;

    public MovieFragmentListener(MovieFragment fragment) {
        this.fragment = fragment;
    }
}
