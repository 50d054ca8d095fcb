/*
 * Gson type token for an ArrayList of HashMap<String,Object> rows.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListOfMapsTypeToken extends TypeToken<ArrayList<HashMap<String,Object> > > {}
