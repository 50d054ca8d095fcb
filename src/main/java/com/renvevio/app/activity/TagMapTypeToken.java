package com.renvevio.app.activity;

import java.util.HashMap;

import com.renvevio.app.activity.token.TypeToken;

/**
 * The generic superclass keeps HashMap<String, Object> readable at runtime.
 */
public final class TagMapTypeToken extends TypeToken<HashMap<String, Object>> {}
