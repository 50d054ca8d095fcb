package com.renvevio.app.activity.movie.adapter;

import callback.ActivityCallback;

/**
 * Named form of MovieHotAdapter's hot-list callback: the list's item clicks (EventDispatcher default kind) reach the adapter through {@code outer}.
 */
public abstract class MovieHotAdapter$1 extends ActivityCallback {
    public final MovieHotAdapter outer;

    public MovieHotAdapter$1(MovieHotAdapter owner) {
        this.outer = owner;
    }
}
