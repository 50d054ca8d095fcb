/*
 * Gson type token describing HashMap<String,Object> for typed fromJson calls.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeTokenF extends TypeToken<HashMap<String,Object> > {}
