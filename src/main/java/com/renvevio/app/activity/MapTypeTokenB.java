package com.renvevio.app.activity;

import reflect.TypeToken;

import java.util.HashMap;

/**
 * Same captured type as MapTypeToken: HashMap<String, Object> at runtime.
 */
public final class MapTypeTokenB extends TypeToken<HashMap<String, Object>> {
}
