/*
 * Gives Gson the full ArrayList<String> type that erasure would lose.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken3 extends TypeToken<ArrayList<String>> {}
