/*
 * Lets Gson deserialize into HashMap<String, Object> despite generic erasure.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ResultMapTypeToken extends TypeToken<HashMap<String, Object>> {}
