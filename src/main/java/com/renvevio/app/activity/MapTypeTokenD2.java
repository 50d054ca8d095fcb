package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

// 另一个通用的 Map TypeToken。
public final class MapTypeTokenD2 extends TypeToken<HashMap<String, Object>> {
}
