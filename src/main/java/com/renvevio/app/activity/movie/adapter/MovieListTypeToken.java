/*
 * Captures ArrayList<HashMap<String, Object>> as a runtime type so Gson can deserialize a JSON
 * array into a list of maps.
 */
package com.renvevio.app.activity.movie.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MovieListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
