/*
 * Gson type token whose getType() yields ArrayList<HashMap<String, Object>>, for decoding a JSON
 * array of objects into a list of maps.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class SearchLanListTypeToken
        extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
