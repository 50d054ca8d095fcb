package com.renvevio.app.activity.movie.fragment;

import callback.ActivityCallback;

/**
 * Named form of MovieSearchFragment's first-page callback: the result list's item clicks (ActionDispatcher default kind) reach the fragment through {@code this$0}.
 */
public abstract class MovieSearchFragment$2 extends ActivityCallback {
    public final MovieSearchFragment this$0;

    public MovieSearchFragment$2(MovieSearchFragment owner) {
        this.this$0 = owner;
    }
}
