/*
 * Captures the generic type ArrayList of String-keyed HashMaps so Gson can deserialize JSON lists
 * into it.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
