/*
 * Gson TypeToken that captures HashMap<String, Object> for generic deserialization.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class StringObjectMapTypeTokenG extends TypeToken<HashMap<String, Object>> {
}
