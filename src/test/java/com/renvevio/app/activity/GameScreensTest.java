package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvevio.app.AppDriver;
import com.renvevio.app.widget.KWebView;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LanAppListBinder;
import server.StubServer;

/** The NES game search, the game page and the heroes picture. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    /**
     * Depth-first search for the first WebView under a view. It returns null when there is none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gameSearchAsksTheSiteForTheName() throws Exception {
        MorseActivity from = Robolectric.setupActivity(MorseActivity.class);
        LanAppListBinder.handleAppItem(from, "小霸王游戏");
        GameSearchActivity activity = AppDriver.next(from);
        // The search button is the text field's end icon, found by Material's id.
        View search = activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        search.performClick();
        // Empty input must only toast.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        activity.binding.textInputEditText.setText("魂斗罗 2");
        search.performClick();
        // The hidden WebView is a private field named "webView", read by reflection. Renaming the
        // field breaks this test.
        Field field = GameSearchActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        KWebView hidden = (KWebView) field.get(activity);
        // The typed name, space included, must reach the search query percent-encoded.
        assertEquals("https://www.yikm.net/search?name=%E9%AD%82%E6%96%97%E7%BD%97%202", shadowOf(hidden).getLastLoadedUrl());

        // The hidden page as the site (the stand-in) serves it, handed to the view's page callback.
        activity.binding.textInputEditText.setText("魂斗罗");
        // A new search is made so the hidden view's last address is the query the first reply
        // below answers.
        search.performClick();
        StubServer server = StubServer.start();
        String page;
        String next;
        // The local server replies for the address given in X-Original-URL. The second reply is
        // for another name and is fed in later as the next search's page.
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url("http://" + System.getProperty("app.http.server"))
                .header("X-Original-URL", shadowOf(hidden).getLastLoadedUrl()).build()).execute();
             Response other = new OkHttpClient().newCall(new Request.Builder().url("http://" + System.getProperty("app.http.server"))
                .header("X-Original-URL", "https://www.yikm.net/search?name=%E5%9D%A6%E5%85%8B").build()).execute()) {
            page = reply.body().string();
            next = other.body().string();
        } finally {
            server.stop();
        }
        // htmlCallback is private as well. Calling it hands the page to the activity as the view's
        // own callback would.
        Field callback = KWebView.class.getDeclaredField("htmlCallback");
        callback.setAccessible(true);
        ((KWebView.HtmlCallback) callback.get(hidden)).onHtml(page);
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        // The first page must give two results.
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        // Without measure and layout the RecyclerView has no child views to click.
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 2000);
        activity.binding.rv.getChildAt(1).performClick();
        // The second row must open its play address with from=search.
        assertEquals("https://www.yikm.net/play?id=102&from=search",
                shadowOf(activity).getNextStartedActivity().getStringExtra("网址"));

        // While the next search's page is being read, a tapped row still opens the game it shows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((KWebView.HtmlCallback) callback.get(hidden)).onHtml(next);
        // Sleeps until work is posted to the main looper, without running it, so the click below
        // lands before that work changes the list.
        while (shadowOf(android.os.Looper.getMainLooper()).isIdle()) {
            Thread.sleep(10);
        }
        activity.binding.rv.getChildAt(1).performClick();
        // The tapped row must still open the game of the first results.
        assertEquals("https://www.yikm.net/play?id=102&from=search",
                shadowOf(activity).getNextStartedActivity().getStringExtra("网址"));
    }

    @Test
    public void gameBrowserShowsItsAddress() {
        GameBrowserActivity activity = Robolectric.buildActivity(GameBrowserActivity.class,
                new Intent().putExtra("网址", "https://www.yikm.net/play?id=7")).setup().get();
        // The address passed in the "网址" extra must be what the page's WebView loads.
        assertEquals("https://www.yikm.net/play?id=7", shadowOf(find(activity.binding.getRoot())).getLastLoadedUrl());
    }

    @Test
    public void heroesPictureOpensInTheViewer() throws Exception {
        // The config is loaded before the screen opens. The picture's address must come through
        // unchanged to the viewer's "url" extra.
        WebConfig.load();
        MorseActivity from = Robolectric.setupActivity(MorseActivity.class);
        LanAppListBinder.handleAppItem(from, "王者一图识英雄");
        SgameInfoActivity activity = AppDriver.next(from);
        activity.binding.img.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://sgame.example/hero/poster.png", viewer.getStringExtra("url"));
    }
}
