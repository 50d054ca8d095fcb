/*
 * Gson type token for a list of string-keyed maps, for generic deserialization.
 */
package com.renvevio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListOfMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
