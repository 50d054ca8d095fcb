/*
 * Gson type token whose getType() yields HashMap<String, Object>, for decoding a JSON object into
 * a map.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeToken3 extends TypeToken<HashMap<String, Object>> {
}
