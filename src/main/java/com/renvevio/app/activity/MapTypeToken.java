/*
 * Gson type token for HashMap<String, Object>, letting parsed JSON objects keep their generic
 * type.
 */
package com.renvevio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
