/*
 * Gson type token capturing HashMap<String, Object>, since erased generics cannot be passed
 * directly.
 */
package com.renvevio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeTokenG extends TypeToken<HashMap<String, Object>> {
}
