package com.renvevio.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/** @noinspection ALL*/ public final class VideoEntryListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
