/*
 * Lets Gson deserialize into ArrayList<HashMap<String, Object>> despite generic erasure.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ItemListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
