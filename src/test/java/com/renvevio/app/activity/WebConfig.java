package com.renvevio.app.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvevio.app.AppDriver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * For the web-tool tests: fills the config and the site list FirstActivity would have read from the stand-in backend.
 */
final class WebConfig {

    private WebConfig() {
    }

    static void load() throws IOException {
        AppDriver.loadConfig();
        // Serialising and parsing again turns whatever shape the config holds into an ArrayList of
        // HashMap. Gson reads JSON numbers under Object as Double.
        FirstActivity.web = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get("网站合集")),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
    }
}
