package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a string-keyed HashMap with Object values.
 */
public final class HashMapTypeTokenFive extends TypeToken<HashMap<String, Object>> {
}
