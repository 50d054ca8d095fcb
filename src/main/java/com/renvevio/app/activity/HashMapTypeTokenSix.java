package com.renvevio.app.activity;

import java.util.HashMap;

import reflect.GenericType;

/**
 * The subclass signature keeps HashMap<String, Object> available at runtime.
 */
public final class HashMapTypeTokenSix extends GenericType<HashMap<String, Object>> {
}
