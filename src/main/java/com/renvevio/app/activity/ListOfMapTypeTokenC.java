/*
 * Gson type token capturing ArrayList<HashMap<String, Object>>, since generic types are erased at
 * runtime.
 */
package com.renvevio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListOfMapTypeTokenC extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
