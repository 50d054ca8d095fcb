package com.renvevio.app.activity;

import java.util.HashMap;

import reflect.GenericType;

public final class HashMapTypeTokenFour extends GenericType<HashMap<String, Object>> {
}
