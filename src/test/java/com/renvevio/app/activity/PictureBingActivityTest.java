package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PictureBingActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheLastSevenPicturesAndOpensOne() {
        PictureBingActivity activity = Pictures.open("Bing每日一图");
        // The adapter is set only once the picture list arrives.
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        assertEquals(7, activity.binding.rv.getAdapter().getItemCount());
        // Layout is needed before any view holder exists to read or click.
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 4000);
        assertEquals("花田小径", AppDriver.texts(activity.binding.rv).get(0));

        activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a row starts PhotoViewActivity with the picture's full url.
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("https://img.example/bing/OHR.Pic10_ZH-CN_1920x1080.jpg", photo.getStringExtra("url"));
    }
}
