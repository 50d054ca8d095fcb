/*
 * Gson type token for reading a JSON object into a string-keyed map.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeToken52 extends TypeToken<HashMap<String, Object>> {
}
