/*
 * Gives Gson the full ArrayList<HashMap<String, Object>> type that erasure loses.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HistoryListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
