package com.renvevio.app.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;

/**
 * For the web-tool tests: fills the config FirstActivity would have read from the stand-in backend, and closes a loading
 * dialog an earlier test left up (its screen is never destroyed under Robolectric, so it would hold the busy guard).
 */
final class WebConfig {

    private WebConfig() {
    }

    @SuppressWarnings("unchecked")
    static void load() throws IOException {
        try {
            AppDialogUtil.dialog.dismiss();
        } catch (IllegalStateException e) {
            // the window belonged to an earlier test's looper; the dialog is forgotten all the same
        }
        FirstActivity.config = new Gson().fromJson(Files.readString(Path.of("stubs/server/data/config.json")),
                new TypeToken<HashMap<String, Object>>() {}.getType());
        FirstActivity.web = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get("网站合集")),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
    }
}
