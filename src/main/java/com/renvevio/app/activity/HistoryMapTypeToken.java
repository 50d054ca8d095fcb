/*
 * Gives Gson the full HashMap<String, Object> type that erasure would lose.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HistoryMapTypeToken extends TypeToken<HashMap<String, Object>> {}
