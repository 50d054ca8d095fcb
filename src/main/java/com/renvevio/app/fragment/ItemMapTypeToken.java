package com.renvevio.app.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/** @noinspection ALL*/ public final class ItemMapTypeToken extends TypeToken<HashMap<String, Object>> {}
