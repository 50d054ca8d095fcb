package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

// 又一个通用的 Map TypeToken。
public final class MapTypeTokenB2 extends TypeToken<HashMap<String, Object>> {
}
