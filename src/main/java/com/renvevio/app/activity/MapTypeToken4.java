/*
 * Gson type token for parsing a JSON object into HashMap<String, Object>.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeToken4 extends TypeToken<HashMap<String, Object>> {
}
