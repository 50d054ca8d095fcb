/*
 * Gson type token for parsing JSON into ArrayList<HashMap<String, Object>>.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeToken5 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
