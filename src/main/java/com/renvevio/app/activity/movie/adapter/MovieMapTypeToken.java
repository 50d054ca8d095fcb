/*
 * Captures HashMap<String, Object> as a runtime type so Gson can deserialize a JSON object into a
 * map.
 */
package com.renvevio.app.activity.movie.adapter;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MovieMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
