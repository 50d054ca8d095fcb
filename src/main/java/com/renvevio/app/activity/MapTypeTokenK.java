package com.renvevio.app.activity;

import java.util.HashMap;

import jsontype.TypeToken;

// 又一个通用的 Map TypeToken。
public final class MapTypeTokenK extends TypeToken<HashMap<String, Object>> {
}
