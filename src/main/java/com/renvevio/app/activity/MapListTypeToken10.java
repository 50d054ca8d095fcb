/*
 * Gson type token for reading JSON into a list of string-keyed maps.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeToken10 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
