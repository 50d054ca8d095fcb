package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token: carries the full type so {@code fromJson} reads a JSON array of objects as an ArrayList<HashMap<String, Object>>.
 */
public final class CategoryListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
