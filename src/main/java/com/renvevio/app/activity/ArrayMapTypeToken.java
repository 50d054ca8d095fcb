package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericType;

public final class ArrayMapTypeToken extends GenericType<ArrayList<HashMap<String, Object>>> {
}
