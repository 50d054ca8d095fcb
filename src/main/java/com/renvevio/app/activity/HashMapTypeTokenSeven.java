package com.renvevio.app.activity;

import java.util.HashMap;

import reflect.GenericType;

/**
 * This subclass keeps HashMap<String, Object> readable at runtime through its generic superclass.
 */
public final class HashMapTypeTokenSeven extends GenericType<HashMap<String, Object>> {
}
