/*
 * Gson type token for parsing a refresh response into a string-keyed map.
 */
package com.renvevio.app.activity.movie.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MovieRefreshMapToken extends TypeToken<HashMap<String, Object>> {
}
