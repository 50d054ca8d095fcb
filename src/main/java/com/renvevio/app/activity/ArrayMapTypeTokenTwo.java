package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericType;

/**
 * This subclass keeps ArrayList<HashMap<String, Object>> available at runtime despite erasure.
 */
public final class ArrayMapTypeTokenTwo extends GenericType<ArrayList<HashMap<String, Object>>> {
}
