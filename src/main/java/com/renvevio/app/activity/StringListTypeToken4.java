/*
 * Gson TypeToken that captures ArrayList<String> for generic deserialization.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken4 extends TypeToken<ArrayList<String>> {
}
