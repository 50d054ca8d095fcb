/*
 * Lets Gson see HashMap<String, Object> as a whole, despite generic erasure.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeToken11 extends TypeToken<HashMap<String, Object>> {}
