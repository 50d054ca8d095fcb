package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

// 通用的 TypeToken，用于解析 Map<String, Object> 类型的 JSON 数据。
public final class MapTypeToken7 extends TypeToken<HashMap<String, Object>> {
}
