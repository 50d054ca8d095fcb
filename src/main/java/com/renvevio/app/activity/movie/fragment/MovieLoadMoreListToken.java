/*
 * Gson type token for parsing a load-more "subjects" array into maps.
 */
package com.renvevio.app.activity.movie.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MovieLoadMoreListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
