/*
 * Captures the type ArrayList of String-to-Object HashMaps for Gson deserialization.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
