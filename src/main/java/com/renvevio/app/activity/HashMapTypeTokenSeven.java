package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token capturing a HashMap from String to Object.
 */
public final class HashMapTypeTokenSeven extends TypeToken<HashMap<String, Object>> {
}
