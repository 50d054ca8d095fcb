package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

// Map 列表的 TypeToken。
public final class MapListTypeTokenA extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
