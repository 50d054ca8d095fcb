package com.renvevio.app.activity;

import java.util.HashMap;

import com.renvevio.app.activity.token.TypeToken;

/**
 * The subclass fixes HashMap<String, Object> in its generic superclass for runtime lookup.
 */
public final class ConfigMapTypeToken extends TypeToken<HashMap<String, Object>> {}
