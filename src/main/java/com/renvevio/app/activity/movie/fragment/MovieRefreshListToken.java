/*
 * Gson type token for parsing a refreshed "subjects" array into maps.
 */
package com.renvevio.app.activity.movie.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MovieRefreshListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
