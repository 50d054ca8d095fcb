/*
 * Gson type token for parsing a JSON array into ArrayList<String>.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken2 extends TypeToken<ArrayList<String>> {
}
