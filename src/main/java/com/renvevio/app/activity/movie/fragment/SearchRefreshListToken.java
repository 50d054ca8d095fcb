/*
 * Gson type token for a list of string-keyed maps of values.
 */
package com.renvevio.app.activity.movie.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchRefreshListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
