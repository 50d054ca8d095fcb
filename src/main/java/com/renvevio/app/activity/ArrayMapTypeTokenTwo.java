/*
 * Gson type token for ArrayList of HashMap, keeping the generic type.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ArrayMapTypeTokenTwo extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
