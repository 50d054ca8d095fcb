package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that keeps HashMap<String, Object> generic at runtime.
 */
public final class HashMapTypeTokenFour extends TypeToken<HashMap<String, Object>> {
}
