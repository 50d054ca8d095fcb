/*
 * Gives Gson the full HashMap<String, Object> type, which erasure otherwise loses.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ConfigMapTypeToken extends TypeToken<HashMap<String, Object>> {}
