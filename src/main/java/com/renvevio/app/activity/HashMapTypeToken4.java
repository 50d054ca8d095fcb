package com.renvevio.app.activity;

import java.util.HashMap;

import reflect.GenericType;

/**
 * This subclass stores HashMap<String, Object> in its class signature, where it survives erasure.
 */
public final class HashMapTypeToken4 extends GenericType<HashMap<String, Object>> {
}
