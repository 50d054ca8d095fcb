/*
 * Another Gson token describing ArrayList<HashMap<String, Object>> for parsing JSON arrays of
 * objects.
 */
package com.renvevio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListOfMapTypeTokenB extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
