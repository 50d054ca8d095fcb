/*
 * Gson type token for deserializing a JSON object into HashMap<String, Object>.
 */
package com.renvevio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeTokenE extends TypeToken<HashMap<String, Object>> {
}
