/*
 * Gson TypeToken that captures ArrayList<HashMap<String, Object>> for generic deserialization.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeTokenD2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
