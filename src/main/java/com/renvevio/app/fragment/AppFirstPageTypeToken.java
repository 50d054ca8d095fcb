package com.renvevio.app.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token: carries the full type so {@code fromJson} reads a JSON object as a HashMap<String, Object>.
 */
public final class AppFirstPageTypeToken extends TypeToken<HashMap<String, Object>> {
}
