package com.renvevio.app.activity;

import java.util.HashMap;

import reflect.GenericType;

/**
 * This subclass keeps HashMap<String, Object> available at runtime despite erasure.
 */
public final class HashMapTypeTokenTwo extends GenericType<HashMap<String, Object>> {
}
