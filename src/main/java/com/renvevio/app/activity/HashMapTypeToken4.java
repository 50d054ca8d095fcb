package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token capturing HashMap<String, Object> for fromJson.
 */
public final class HashMapTypeToken4 extends TypeToken<HashMap<String, Object>> {
}
