/*
 * Gson token that describes a single string-keyed map with Object values.
 */
package com.renvevio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeTokenB extends TypeToken<HashMap<String, Object>> {
}
