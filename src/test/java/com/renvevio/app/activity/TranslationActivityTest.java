package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        // The config is loaded after the stub server starts, so translation requests go to the
        // stub.
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void translatesBothWays() {
        TranslationActivity activity = Robolectric.setupActivity(TranslationActivity.class);
        activity.binding.textInputEditText.setText("你好世界");
        activity.binding.button.performClick();
        // The reply comes on another thread, so the test waits for any text before comparing.
        AppDriver.waitUntil(() -> activity.binding.textview.getText().length() > 0);
        assertEquals("hello world", activity.binding.textview.getText().toString());

        activity.binding.swap.performClick();
        activity.binding.textInputEditText.setText("I love you");
        activity.binding.button.performClick();
        // It waits for the text to change from the first result, or the old value would end the
        // wait early.
        AppDriver.waitUntil(() -> !activity.binding.textview.getText().toString().equals("hello world"));
        assertEquals("我爱你", activity.binding.textview.getText().toString());
    }
}
