package com.renvevio.app.fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvevio.app.AppDriver;
import com.renvevio.app.R;
import com.renvevio.app.activity.FirstActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

/** Loads the config document into FirstActivity as the splash does and hosts one home page in a themed activity. */
final class HomePages {

    private HomePages() {
    }

    /**
     * Fills each FirstActivity list from its config key, then adds page to a new activity.
     */
    static <F extends Fragment> F show(F page) throws IOException {
        AppDriver.loadConfig();
        Gson gson = new Gson();
        Type list = new TypeToken<java.util.ArrayList<HashMap<String, Object>>>() { }.getType();
        // The Gson round trip turns each config value into an ArrayList of HashMap. JSON numbers
        // become Double.
        FirstActivity.app = gson.fromJson(gson.toJson(FirstActivity.config.get("软件分类")), list);
        FirstActivity.gong = gson.fromJson(gson.toJson(FirstActivity.config.get("通知分类")), list);
        FirstActivity.tzbanner = gson.fromJson(gson.toJson(FirstActivity.config.get("公告轮播图")), list);
        FirstActivity.sybanner1 = gson.fromJson(gson.toJson(FirstActivity.config.get("首页轮播图一")), list);
        FirstActivity.sybanner2 = gson.fromJson(gson.toJson(FirstActivity.config.get("首页轮播图二")), list);
        FirstActivity.rjbanner1 = gson.fromJson(gson.toJson(FirstActivity.config.get("软件轮播图一")), list);
        FirstActivity.rjbanner2 = gson.fromJson(gson.toJson(FirstActivity.config.get("软件轮播图二")), list);
        FirstActivity.rjbanner3 = gson.fromJson(gson.toJson(FirstActivity.config.get("软件轮播图三")), list);
        FirstActivity.rjbanner4 = gson.fromJson(gson.toJson(FirstActivity.config.get("软件轮播图四")), list);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup creates the views.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // commitNow makes the page's views exist when show returns, so callers can read binding at
        // once.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
