package com.renvevio.app.activity;

import static org.junit.Assert.assertTrue;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AIWritActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        // A screen started directly skips the splash, so the config the splash would have stored
        // is put in place here.
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void writesAboutTheTopic() {
        AIWritActivity activity = Robolectric.setupActivity(AIWritActivity.class);
        activity.binding.textInputEditText.setText("春天");
        activity.binding.button.performClick();
        // The reply arrives on another thread, and waiting for any text keeps the assertion from
        // racing it.
        AppDriver.waitUntil(() -> activity.binding.textview.getText().length() > 0);
        assertTrue(activity.binding.textview.getText().toString().contains("「春天」"));
    }
}
