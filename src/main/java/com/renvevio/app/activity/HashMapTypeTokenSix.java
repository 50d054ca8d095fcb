package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for parsing JSON objects into HashMap<String, Object>.
 */
public final class HashMapTypeTokenSix extends TypeToken<HashMap<String, Object>> {
}
