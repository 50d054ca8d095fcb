package com.renvevio.app.activity;

import java.util.HashMap;

import reflect.GenericType;

public final class HashMapTypeTokenFive extends GenericType<HashMap<String, Object>> {
}
