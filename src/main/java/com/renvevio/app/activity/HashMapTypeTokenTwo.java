package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token capturing HashMap<String, Object> for JSON parsing.
 */
public final class HashMapTypeTokenTwo extends TypeToken<HashMap<String, Object>> {
}
