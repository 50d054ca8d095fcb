package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that gives fromJson a string-keyed HashMap type.
 */
public final class HashMapTypeTokenThree extends TypeToken<HashMap<String, Object>> {
}
