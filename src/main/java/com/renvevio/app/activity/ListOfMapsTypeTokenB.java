/*
 * Gson type token describing ArrayList<HashMap<String,Object>>, a list of string-keyed maps.
 */
package com.renvevio.app.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListOfMapsTypeTokenB
        extends TypeToken<ArrayList<HashMap<String,Object> > > {}
