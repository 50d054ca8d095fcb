package com.renvevio.app.activity;

import java.util.HashMap;

import reflect.GenericType;

/**
 * The subclass signature keeps the HashMap<String, Object> type argument available at runtime.
 */
public final class HashMapTypeTokenThree extends GenericType<HashMap<String, Object>> {
}
