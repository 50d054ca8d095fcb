/*
 * Subclassing fixes the list-of-maps generic type so Gson can read it at runtime.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeTokenC extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
