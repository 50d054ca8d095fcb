package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.dialog.LanAppListBinder;
import server.StubServer;

/** The history-of-today and morning-news screens. */
@RunWith(RobolectricTestRunner.class)
public class DailyScreensTest {
    private StubServer server;

    /**
     * The server is started before WebConfig.load() runs. Both happen before every test, and the
     * server is stopped after each one.
     */
    @Before
    public void start() throws Exception {
        server = StubServer.start();
        WebConfig.load();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void historyListsTheEventsOfToday() throws Exception {
        // The expected count comes from daily.json entries whose date equals today's MM-dd, for
        // example "03-14". On a day with none it is 0.
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        int expected = 0;
        for (JsonElement e : new Gson().fromJson(Files.readString(Path.of("stubs/server/data/daily.json")), JsonObject.class)
                .getAsJsonArray("history")) {
            expected += e.getAsJsonObject().get("date").getAsString().equals(today) ? 1 : 0;
        }
        MorseActivity from = Robolectric.setupActivity(MorseActivity.class);
        // The screen is reached the way a user reaches it, by name through the router.
        // AppDriver.next gives the activity that was started.
        LanAppListBinder.handleAppItem(from, "历史上的今天");
        HistoryActivity activity = AppDriver.next(from);
        // Loading is asynchronous, so the test waits for an adapter to be attached before
        // counting.
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        assertEquals(expected, activity.binding.rv.getAdapter().getItemCount());
        // With no entries for today, the screen must also show a toast.
        if (expected == 0) {
            assertEquals("今天暂无记录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void newsShowsTodaysBriefAndCopiesIt() {
        MorseActivity from = Robolectric.setupActivity(MorseActivity.class);
        LanAppListBinder.handleAppItem(from, "每日早报");
        NewsActivity activity = AppDriver.next(from);
        AppDriver.waitUntil(() -> activity.binding.text.length() > 0);
        // The collapsing toolbar subtitle is today's date as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.binding.ctl.getSubtitle().toString());
        String brief = activity.binding.text.getText().toString();
        // The brief must start with "1、" and have exactly four lines.
        assertTrue(brief, brief.startsWith("1、") && brief.split("\n").length == 4);
        // The button must copy exactly the shown text.
        activity.binding.button.performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(brief, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
